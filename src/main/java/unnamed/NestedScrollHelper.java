package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowInsets;

import com.google.android.apps.turbo.anomalydetection.db.AnomalyDetectionDatabase;

import java.util.Collections;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class NestedScrollHelper {
    /**
     * Null when the view has no root insets; the result is marked as its own root insets and holds
     * the view's root view.
     */
    public static WindowInsetsCompat getRootInsets(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        if (insets == null) {
            return null;
        }
        WindowInsetsCompat rootInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, null);
        rootInsets.setRootWindowInsets(rootInsets);
        rootInsets.setRootView(view.getRootView());
        return rootInsets;
    }

    /**
     * A NestedScrollParent2 gets every scroll type; a plain ViewParent only gets type 0, and other
     * types are dropped.
     */
    public static void dispatchNestedPreScroll(ViewParent p, View v, int offsetX, int offsetY, int consumed[], int type) {
        if (p instanceof NestedScrollParent2) {
            ((NestedScrollParent2)p).preScroll(v, offsetX, offsetY, consumed, type);
        } else if (type == 0) {
            // A parent built against an older interface lacks this method; the error is logged
            // instead of ending the scroll.
            try {
                p.onNestedPreScroll(v, offsetX, offsetY, consumed);
            } catch (AbstractMethodError e) {
                Log.e("ViewParentCompat", MessageBuilder.formatMessage(p, "ViewParent ", " does not implement interface method onNestedPreScroll"), e);
            }
        }
    }

    public static void dispatchNestedScroll(ViewParent p, View v, int startX, int startY, int offsetX, int offsetY, int type, int consumed[]) {
        if (p instanceof NestedScrollParent3) {
            ((NestedScrollParent3)p).scroll(v, startX, startY, offsetX, offsetY, type, consumed);
            return;
        }
        // Parents without NestedScrollParent3 cannot report what they took, so the whole offset is
        // counted as consumed before dispatch.
        consumed[0] = consumed[0] + offsetX;
        consumed[1] = consumed[1] + offsetY;
        if (p instanceof NestedScrollParent2) {
            ((NestedScrollParent2)p).scroll(v, startX, startY, offsetX, offsetY, type);
        } else if (type == 0) {
            try {
                p.onNestedScroll(v, startX, startY, offsetX, offsetY);
            } catch (AbstractMethodError e) {
                Log.e("ViewParentCompat", MessageBuilder.formatMessage(p, "ViewParent ", " does not implement interface method onNestedScroll"), e);
            }
        }
    }

    public static void dispatchNestedScrollAccepted(ViewParent p, View child, View target, int axes, int type) {
        if (p instanceof NestedScrollParent2) {
            ((NestedScrollParent2)p).scrollAccepted(child, target, axes, type);
        } else if (type == 0) {
            try {
                p.onNestedScrollAccepted(child, target, axes);
            } catch (AbstractMethodError e) {
                Log.e("ViewParentCompat", MessageBuilder.formatMessage(p, "ViewParent ", " does not implement interface method onNestedScrollAccepted"), e);
            }
        }
    }

    public static void dispatchStopNestedScroll(ViewParent p, View v, int type) {
        if (p instanceof NestedScrollParent2) {
            ((NestedScrollParent2)p).stopScroll(v, type);
        } else if (type == 0) {
            try {
                p.onStopNestedScroll(v);
            } catch (AbstractMethodError e) {
                Log.e("ViewParentCompat", MessageBuilder.formatMessage(p, "ViewParent ", " does not implement interface method onStopNestedScroll"), e);
            }
        }
    }

    /**
     * Fling calls reach any parent regardless of type; a missing method is logged and treated as
     * not consumed.
     */
    public static boolean dispatchNestedFling(ViewParent p, View target, float x, float y, boolean isFlinged) {
        try {
            return p.onNestedFling(target, x, y, isFlinged);
        }
        catch (AbstractMethodError e) {
            Log.e("ViewParentCompat", MessageBuilder.formatMessage(p, "ViewParent ", " does not implement interface method onNestedFling"), e);
            return false;
        }
    }

    public static boolean dispatchNestedPreFling(ViewParent p, View target, float x, float y) {
        try {
            return p.onNestedPreFling(target, x, y);
        }
        catch (AbstractMethodError e) {
            Log.e("ViewParentCompat", MessageBuilder.formatMessage(p, "ViewParent ", " does not implement interface method onNestedPreFling"), e);
            return false;
        }
    }

    /**
     * Non-zero types on a plain parent return false, so such a parent never accepts them.
     */
    public static boolean dispatchStartNestedScroll(ViewParent p, View child, View target, int axes, int type) {
        if (p instanceof NestedScrollParent2) {
            return ((NestedScrollParent2)p).startScroll(child, target, axes, type);
        }
        if (type == 0) {
            try {
                return p.onStartNestedScroll(child, target, axes);
            }
            catch (AbstractMethodError e) {
                Log.e("ViewParentCompat", MessageBuilder.formatMessage(p, "ViewParent ", " does not implement interface method onStartNestedScroll"), e);
                return false;
            }
        }
        return false;
    }

    /**
     * E.g. ("events", "INSERT") gives "room_table_modification_trigger_events_INSERT".
     */
    public static final String buildTriggerName(String tableName, String type) {
        return "room_table_modification_trigger_" + tableName + "_" + type;
    }

    public static final Object dropTriggers(QueryExecutor queryExecutor, String prefix, Continuation continuation) {
        Object object = queryExecutor.execute(prefix, new ValueProvider(0), continuation);
        // The suspension marker is passed through unchanged so the caller suspends; otherwise the
        // work has finished and Unit is returned.
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return Unit.INSTANCE;
    }

    // Interpolates between the lower and upper quartile by the configured fraction.
    public static final Double computeQuantile(ArrayList list) {
        ConfigHolder2 flags = ConfigHolder2.instance;
        long minSampleCount = flags.getConfig().getMinSampleCount();
        // A null list, or one shorter than the configured minimum, yields null.
        if (list != null && list.size() >= minSampleCount) {
            double quantileFraction = flags.getConfig().getQuantileFraction();
            // Positions 1 and 3 on a scale of 4 are the lower and upper quartiles.
            int[] indexes = new int[]{1, 3}.clone();
            for (int index : indexes) {
                Checks.checkArgument(index >= 0 && index <= 4, "Quantile indexes must be between 0 and the scale, which is %s", 4);
            }
            Checks.checkArgument(indexes.length > 0, "Indexes must be a non empty array");
            int scale = QuantileConstants.SCALE;
            // Values are copied into dataset, so selection never reorders the caller's list; each
            // element must be a Number.
            Object[] values = list.toArray();
            int length = values.length;
            double[] dataset = new double[length];
            for (int i = 0; i < length; i++) {
                dataset[i] = ((Number) values[i]).doubleValue();
            }
            // With a minimum sample count of 0, an empty list reaches this check and fails it.
            Checks.checkArgument(length > 0, "Cannot calculate quantiles of an empty dataset");
            boolean containsNaN = false;
            for (double value : dataset) {
                if (Double.isNaN(value)) {
                    containsNaN = true;
                    break;
                }
            }
            Map<Integer, Double> quantiles;
            // Any NaN makes both quartiles, and so the result, NaN.
            if (containsNaN) {
                Map<Integer, Double> nanQuantiles = new LinkedHashMap<>();
                for (int index : indexes) {
                    nanQuantiles.put(index, Double.NaN);
                }
                quantiles = Collections.unmodifiableMap(nanQuantiles);
            } else {
                int count = indexes.length;
                int[] quotients = new int[count];
                int[] remainders = new int[count];
                int[] requiredSelections = new int[count + count];
                int requiredCount = 0;
                for (int i = 0; i < indexes.length; i++) {
                    long index = indexes[i];
                    RoundingMode mode = RoundingMode.DOWN;
                    // Position is index*(n-1)/4, split into a whole part and quarters; e.g. with
                    // n=10, index 1 gives 9/4 = 2 remainder 1 and index 3 gives 27/4 = 6 remainder
                    // 3.
                    long numerator = index * (length - 1);
                    long quotient = numerator / 4L;
                    long remainder = numerator - quotient * 4L;
                    // The mode is fixed at DOWN, so only that branch runs; numerator is never
                    // negative here, so truncation equals floor.
                    if (remainder != 0L) {
                        int sign = (int) ((numerator ^ 4L) >> 63) | 1;
                        switch (mode) {
                            case UNNECESSARY:
                                QuantileMath.checkRoundingUnnecessary(false);
                                break;
                            case DOWN:
                                break;
                            case FLOOR:
                                if (sign < 0) {
                                    quotient += (long) sign;
                                }
                                break;
                            case UP:
                                quotient += (long) sign;
                                break;
                            case CEILING:
                                if (sign > 0) {
                                    quotient += (long) sign;
                                }
                                break;
                            case HALF_DOWN:
                            case HALF_UP:
                            case HALF_EVEN:
                                {
                                    long absRemainder = Math.abs(remainder);
                                    long comparison = absRemainder - (Math.abs(4L) - absRemainder);
                                    if (comparison == 0L
                                            ? mode == RoundingMode.HALF_UP
                                            || mode == RoundingMode.HALF_EVEN && (quotient & 1L) != 0L : comparison > 0L) {
                                        quotient += (long) sign;
                                    }
                                    break;
                                }
                            default:
                                throw new AssertionError();
                        }
                    }
                    int lower = (int) quotient;
                    long remainderPart = numerator - lower * 4L;
                    quotients[i] = lower;
                    int offset = remainders[i] = (int) remainderPart;
                    // Each quartile needs the element at its whole position, plus the next one
                    // when there is a remainder, so at most two per index.
                    requiredSelections[requiredCount] = lower;
                    int next = requiredCount + 1;
                    if (offset != 0) {
                        requiredSelections[next] = lower + 1;
                        requiredCount += 2;
                    } else {
                        requiredCount = next;
                    }
                }
                // Selection takes the needed positions in ascending order; afterwards dataset is
                // read at them as sorted order statistics.
                Arrays.sort(requiredSelections, 0, requiredCount);
                QuantileMath.selectAllInPlace(requiredSelections, 0, requiredCount - 1, dataset, 0, length - 1);
                Map<Integer, Double> computed = new LinkedHashMap<>();
                for (int i = 0; i < indexes.length; i++) {
                    int lower = quotients[i];
                    int offset = remainders[i];
                    // A zero remainder reads the element directly; otherwise each remainder unit
                    // is a quarter step, e.g. 3 means 3/4 of the way to the next element.
                    if (offset == 0) {
                        computed.put(indexes[i], dataset[lower]);
                    } else {
                        double lowerValue = dataset[lower];
                        double upperValue = dataset[lower + 1];
                        // Infinite neighbours are handled apart to avoid infinity minus infinity:
                        // -inf with +inf gives NaN, -inf alone gives -inf, +inf above gives +inf.
                        double interpolated = Double.NEGATIVE_INFINITY;
                        if (lowerValue == Double.NEGATIVE_INFINITY) {
                            if (upperValue == Double.POSITIVE_INFINITY) {
                                interpolated = Double.NaN;
                            }
                        } else {
                            interpolated = upperValue == Double.POSITIVE_INFINITY ? Double.POSITIVE_INFINITY
                                    : lowerValue + (upperValue - lowerValue) * offset / 4.0;
                        }
                        computed.put(indexes[i], interpolated);
                    }
                }
                quantiles = Collections.unmodifiableMap(computed);
            }
            double lowerQuartile = ((Number) quantiles.get(1)).doubleValue();
            double upperQuartile = ((Number) quantiles.get(3)).doubleValue();
            // Linear blend between the quartiles; e.g. Q1 10, Q3 20 and fraction 0.5 give 15;
            // fraction 0 gives Q1 and 1 gives Q3.
            return lowerQuartile + (upperQuartile - lowerQuartile) * quantileFraction;
        }
        return null;
    }

    /**
     * Subtracts a baseline from the field read off wakeLockRecord; with useOtherRecord the passed
     * baseline is ignored and the same field from otherRecord is used.
     */
    public static final long subtractValues(long baseline, Function1 databaseFunction, WakeLockRecord wakeLockRecord, WakeLockRecord otherRecord, boolean useOtherRecord) {
        long value = ((Number) databaseFunction.invoke(wakeLockRecord)).longValue();
        if (useOtherRecord) {
            baseline = ((Number) databaseFunction.invoke(otherRecord)).longValue();
        }
        return value - baseline;
    }

    public static final boolean isInCachedSet(String name) {
        return ConfigHolder2.getTriggerCache().names.contains(name);
    }

    public static final AnomalyDetectionDatabase createDatabase(Context context, boolean fallbackToDestructive) {
        RoomDatabaseBuilder builder = InsetsAndTimeUtils.createDatabaseBuilder(context, AnomalyDetectionDatabase.class, "anomaly_detection_db");
        // Main-thread queries are allowed; destructive fallback is added only when asked, and
        // getDatabase never asks.
        builder.allowMainThreadQueries();
        if (fallbackToDestructive) {
            builder.fallbackToDestructiveMigration();
        }
        return (AnomalyDetectionDatabase)builder.build();
    }

    public final AnomalyDetectionDatabase getDatabase(Context context) {
        AnomalyDetectionDatabase instance = AnomalyDetectionDatabase.INSTANCE;
        if (instance == null) {
            // The value is read again under the lock so two threads passing the first check build
            // only one database. The lock is this helper, so all callers must share one instance.
            synchronized (this) {
                instance = AnomalyDetectionDatabase.INSTANCE;
                if (instance == null) {
                    instance = NestedScrollHelper.createDatabase(context, false);
                    AnomalyDetectionDatabase.INSTANCE = instance;
                }
                return instance;
            }
        }
        return instance;
    }
}
