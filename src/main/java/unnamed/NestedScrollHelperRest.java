/*
 * Computes an interpolated quantile of a sample list and offers two small helpers: one runs a
 * query through a QueryExecutor as a coroutine, the other checks a name against the trigger cache.
 * computeQuantile reads the minimum sample count and a fraction from ConfigHolder2's config. It
 * finds the lower and upper quartiles (indexes 1 and 3 on a scale of 4) by selection and linear
 * interpolation. It then returns the point that fraction of the way from the lower to the upper
 * quartile.
 */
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

// Unreached part of the R8-merged class NestedScrollHelper: members that no reached code calls and
// that need missing classes, moved here verbatim (in a nested class of the bag's name, so that
// the file parses). This file stays out of the build.
final class NestedScrollHelperRest {
  static final class NestedScrollHelper {
    public static final Object dropTriggers(QueryExecutor queryExecutor, String prefix, Continuation continuation) {
        Object object = queryExecutor.execute(prefix, new ValueProvider(0), continuation);
        // When the executor suspends, its marker is passed back so the coroutine resumes later;
        // otherwise the call finished and Unit is returned.
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return Unit.INSTANCE;
    }

    // Interpolates between the lower and upper quartile by the configured fraction.
    public static final Double computeQuantile(ArrayList list) {
        ConfigHolder2 flags = ConfigHolder2.instance;
        long minSampleCount = flags.getConfig().getMinSampleCount();
        // A null list or one below the minimum sample count yields null; for example, with a
        // minimum of 10, a list of 9 values returns null.
        if (list != null && list.size() >= minSampleCount) {
            double quantileFraction = flags.getConfig().getQuantileFraction();
            int[] indexes = new int[]{1, 3}.clone();
            for (int index : indexes) {
                // The check rejects any index outside 0 to 4, the quartile scale.
                Checks.checkArgument(index >= 0 && index <= 4, "Quantile indexes must be between 0 and the scale, which is %s", 4);
            }
            Checks.checkArgument(indexes.length > 0, "Indexes must be a non empty array");
            int scale = QuantileConstants.SCALE;
            Object[] values = list.toArray();
            int length = values.length;
            double[] dataset = new double[length];
            for (int i = 0; i < length; i++) {
                dataset[i] = ((Number) values[i]).doubleValue();
            }
            // An empty list only reaches this check when the configured minimum is 0 or less.
            Checks.checkArgument(length > 0, "Cannot calculate quantiles of an empty dataset");
            boolean containsNaN = false;
            for (double value : dataset) {
                if (Double.isNaN(value)) {
                    containsNaN = true;
                    break;
                }
            }
            Map<Integer, Double> quantiles;
            // A single NaN makes both quartiles NaN, so the returned value is NaN too.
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
                    // The mode is fixed at DOWN, so the switch below never changes the quotient.
                    RoundingMode mode = RoundingMode.DOWN;
                    // The quartile position index*(n-1)/4 is split into a whole part and a
                    // remainder in quarters; with n = 10, index 1 gives 9 = 2*4+1 (position 2.25)
                    // and index 3 gives 27 = 6*4+3 (position 6.75).
                    long numerator = index * (length - 1);
                    long quotient = numerator / 4L;
                    long remainder = numerator - quotient * 4L;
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
                    // Each quantile needs the sorted value at its whole position, plus the next
                    // one when there is a remainder, so at most two positions per index are
                    // recorded.
                    requiredSelections[requiredCount] = lower;
                    int next = requiredCount + 1;
                    if (offset != 0) {
                        requiredSelections[next] = lower + 1;
                        requiredCount += 2;
                    } else {
                        requiredCount = next;
                    }
                }
                // The positions are sorted and handed to selectAllInPlace; the loop below then
                // reads dataset only at these positions, taking them as the sorted values there.
                Arrays.sort(requiredSelections, 0, requiredCount);
                QuantileMath.selectAllInPlace(requiredSelections, 0, requiredCount - 1, dataset, 0, length - 1);
                Map<Integer, Double> computed = new LinkedHashMap<>();
                for (int i = 0; i < indexes.length; i++) {
                    int lower = quotients[i];
                    int offset = remainders[i];
                    if (offset == 0) {
                        computed.put(indexes[i], dataset[lower]);
                    } else {
                        // Linear interpolation by the remainder in quarters; with lower value 3.0,
                        // upper value 5.0 and offset 1, the result is 3.0 + 2.0*1/4 = 3.5.
                        double lowerValue = dataset[lower];
                        double upperValue = dataset[lower + 1];
                        double interpolated = Double.NEGATIVE_INFINITY;
                        // A negative infinite lower value gives negative infinity, unless the
                        // upper value is positive infinity, which gives NaN.
                        if (lowerValue == Double.NEGATIVE_INFINITY) {
                            if (upperValue == Double.POSITIVE_INFINITY) {
                                interpolated = Double.NaN;
                            }
                        } else {
                            // A positive infinite upper value with a finite lower value gives
                            // positive infinity instead of using the formula.
                            interpolated = upperValue == Double.POSITIVE_INFINITY ? Double.POSITIVE_INFINITY
                                    : lowerValue + (upperValue - lowerValue) * offset / 4.0;
                        }
                        computed.put(indexes[i], interpolated);
                    }
                }
                quantiles = Collections.unmodifiableMap(computed);
            }
            // The result moves from the lower toward the upper quartile by the configured
            // fraction; with quartiles 2 and 6 and fraction 0.5 it is 4, fraction 0 gives 2 and
            // fraction 1 gives 6.
            double lowerQuartile = ((Number) quantiles.get(1)).doubleValue();
            double upperQuartile = ((Number) quantiles.get(3)).doubleValue();
            return lowerQuartile + (upperQuartile - lowerQuartile) * quantileFraction;
        }
        return null;
    }

    public static final boolean isInCachedSet(String name) {
        // The name must match an entry of the trigger cache's names exactly.
        return ConfigHolder2.getTriggerCache().names.contains(name);
    }
  }
}
