/*
 * Dispatches nested-scroll and fling calls to a ViewParent: a parent implementing
 * NestedScrollParent2 or NestedScrollParent3 gets the typed call, while a plain parent gets the
 * platform method only for type 0, with AbstractMethodError logged instead of thrown. The rest
 * supports the anomaly detection database: Room trigger names, a difference helper over
 * WakeLockRecord values, and one lazily created AnomalyDetectionDatabase kept in
 * AnomalyDetectionDatabase.INSTANCE and guarded by double-checked locking in getDatabase.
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

public final class NestedScrollHelper {
    public static WindowInsetsCompat getRootInsets(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        // getRootWindowInsets gives null when the view is not attached; otherwise the wrapper
        // records itself as root insets along with the root view.
        if (insets == null) {
            return null;
        }
        WindowInsetsCompat rootInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, null);
        rootInsets.setRootWindowInsets(rootInsets);
        rootInsets.setRootView(view.getRootView());
        return rootInsets;
    }

    public static void dispatchNestedPreScroll(ViewParent p, View v, int offsetX, int offsetY, int consumed[], int type) {
        if (p instanceof NestedScrollParent2) {
            ((NestedScrollParent2)p).preScroll(v, offsetX, offsetY, consumed, type);
        } else if (type == 0) {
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
        // Other parents take no consumed array, so offsetX and offsetY are added to it as if taken
        // in full; e.g. consumed {2, 0} with offsets 5 and -3 becomes {7, -3}.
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

    public static boolean dispatchNestedFling(ViewParent p, View target, float x, float y, boolean isFlinged) {
        try {
            // Fling calls carry no type, so every parent gets the platform method; if it is not
            // implemented the result is false.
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

    public static boolean dispatchStartNestedScroll(ViewParent p, View child, View target, int axes, int type) {
        if (p instanceof NestedScrollParent2) {
            return ((NestedScrollParent2)p).startScroll(child, target, axes, type);
        }
        // Returning false for non-zero types on plain parents means they never join those nested
        // scrolls.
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

    public static final String buildTriggerName(String tableName, String type) {
        // For example, ("users", "INSERT") gives room_table_modification_trigger_users_INSERT.
        return "room_table_modification_trigger_" + tableName + "_" + type;
    }

    public static final long subtractValues(long baseline, Function1 databaseFunction, WakeLockRecord wakeLockRecord, WakeLockRecord otherRecord, boolean useOtherRecord) {
        // The function is applied to wakeLockRecord; when useOtherRecord is true, baseline is
        // replaced by its value on otherRecord. E.g. values 120 and 80 with useOtherRecord give
        // 40; with it false and baseline 100, 120 gives 20.
        long value = ((Number) databaseFunction.invoke(wakeLockRecord)).longValue();
        if (useOtherRecord) {
            baseline = ((Number) databaseFunction.invoke(otherRecord)).longValue();
        }
        return value - baseline;
    }

    public static final AnomalyDetectionDatabase createDatabase(Context context, boolean fallbackToDestructive) {
        RoomDatabaseBuilder builder = InsetsAndTimeUtils.createDatabaseBuilder(context, AnomalyDetectionDatabase.class, "anomaly_detection_db");
        // Main-thread queries are allowed and destructive migration is opt-in; getDatabase always
        // passes false.
        builder.allowMainThreadQueries();
        if (fallbackToDestructive) {
            builder.fallbackToDestructiveMigration();
        }
        return (AnomalyDetectionDatabase)builder.build();
    }

    public final AnomalyDetectionDatabase getDatabase(Context context) {
        AnomalyDetectionDatabase instance = AnomalyDetectionDatabase.INSTANCE;
        if (instance == null) {
            synchronized (this) {
                // INSTANCE is read again inside the lock so that a thread that waited does not
                // build a second database after another thread stored one.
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

    /** getDatabase under the name AppWakeLockDetector calls it by. */
    public final AnomalyDetectionDatabase getInstance(Context context) {
        return getDatabase(context);
    }
}
