/*
 * View insets and input-device helpers, Room database builder checks, and conversions used by
 * anomaly and thermal code: detector and source-event names, local-day truncation of instants, and
 * timestamp parsing that logs invalid input through thermalLogger and returns -1.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.InputDevice;
import android.view.View;
import android.view.WindowInsets;


import java.time.Instant;
import java.time.ZoneId;

import java.util.TimeZone;
import kotlin.jvm.internal.Intrinsics;

public final class InsetsAndTimeUtils {
    private static final GoogleLogger thermalLogger =
            GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/adaptiveplatform/provider/ThermalProvider");

    public static WindowInsetsCompat computeInsets(View v, WindowInsetsCompat insets, Rect areaOut) {
        WindowInsets i = insets.toWindowInsets();
        // When the compat object holds no platform insets, areaOut is cleared and the input
        // returned unchanged; otherwise the view fills areaOut and the result is rewrapped.
        if (i != null) {
            return WindowInsetsCompat.toWindowInsetsCompat(v.computeSystemWindowInsets(i, areaOut), v);
        }
        areaOut.setEmpty();
        return insets;
    }

    public static void setInsetsListener(View v, InsetsCallback insGlobLis) {
        View.OnApplyWindowInsetsListener insetsListener = insGlobLis != null ? new InsetsListenerAdapter(v, insGlobLis) : null;
        // A non-null tag under the first id blocks any change; otherwise a new callback is
        // installed, or a null callback restores the listener stored under the second tag, which
        // may itself be null.
        Object insHiLis = v.getTag(2131362154);
        if (insHiLis != null) {
            return;
        }
        if (insetsListener != null) {
            v.setOnApplyWindowInsetsListener(insetsListener);
            return;
        }
        v.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener)v.getTag(2131362164));
    }

    public static int resolveDimension(Resources res, int resourceId, DimensionSource fallback, int defaultValue) {
        // -1 selects the fallback supplier, 0 selects defaultValue, any other id reads a pixel
        // size and uses defaultValue only if it is negative; e.g. resourceId 0 with default 16
        // returns 16.
        if (resourceId == -1) {
            int intValue = (Integer)fallback.get();
            return intValue;
        }
        if (resourceId != 0) {
            int value = res.getDimensionPixelSize(resourceId);
            if (value >= 0) {
                return value;
            }
        }
        return defaultValue;
    }

    public static boolean hasMotionRange(int deviceId, int source, int axis) {
        InputDevice device = InputDevice.getDevice(deviceId);
        // An unknown device id makes getDevice return null, giving false.
        return device != null && device.getMotionRange(source, axis) != null;
    }

    public static final RoomDatabaseBuilder createDatabaseBuilder(Context context, Class klass, String key) {
        if (ParseUtils.isNullOrEmpty(key)) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }
        if (Intrinsics.areEqual(key, ":memory:")) {
            throw new IllegalArgumentException("Cannot build a database with the special name ':memory:'. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }
        return new RoomDatabaseBuilder(context, klass, key);
    }

    public static String getDetectorName(int n) {
        if (n != 2) {
            return "PlugEventListener";
        }
        return "AnomalyDetector";
    }

    public static final Instant truncateToDayPlus(Instant instant, long l) {
        TimeZone timeZone = TimeZone.getDefault();
        ZoneId zoneId = timeZone.toZoneId();
        // Moves to the default time zone, adds l days and resets to local midnight; e.g. 15:30
        // local with l = 1 yields 00:00 of the next local day.
        return instant.atZone(zoneId).plusDays(l).withHour(0).withMinute(0).withSecond(0).withNano(0).toInstant();
    }

    public static final long parseTimestamp(String value) {
        try {
            // A null value throws an uncaught NullPointerException; empty and negative values give
            // -1, and unparsable text is logged as severe and also gives -1.
            if (value.length() == 0) {
                return -1L;
            }
            return Long.parseLong(value) < 0L ? -1L : Long.parseLong(value);
        }
        catch (NumberFormatException e) {
            ((LoggingApi) ((LoggingApi) thermalLogger.atSevere()).withCause(e)
                    .withInjectedLogSite("com/google/android/apps/turbo/adaptiveplatform/provider/ThermalProvider$Companion",
                    "getValidTimestamp", 212, "ThermalProvider.kt")).log("invalid timestamp format");
            return -1L;
        }
    }

    public static String getSourceEventName(int n) {
        if (n != 5) {
            switch (n) {
                default: {
                    return "UNRECOGNIZED";
                }
                case 2: {
                    return "SOURCE_EVENT_UNKNOWN";
                }
                case 3: {
                    return "SOURCE_EVENT_TEMPERATURE_CHANGED";
                }
                // Case 4 leaves the switch and returns the camera-state name; 5 is handled before
                // the switch.
                case 4: 
            }
            return "SOURCE_EVENT_CAMERA_STATE_CHANGED";
        }
        return "SOURCE_EVENT_THERMAL_STATUS_CHANGED";
    }
}
