package unnamed;

/**
 * The device-health-levers request source (SOURCE_UNKNOWN, SOURCE_ADAPTIVE_BATTERY, ...) as the
 * code passes it: 1 UNRECOGNIZED, 2 SOURCE_UNKNOWN, 3 SOURCE_ADAPTIVE_BATTERY, 4
 * SOURCE_ADAPTIVE_THERMAL, 5 SOURCE_ANOMALY_DETECTION, 7 SOURCE_CRITICAL_APP, 8
 * SOURCE_MAINTENANCE_WINDOW_CLIENT, 9 SOURCE_PRIOR_CHARGING, 10 SOURCE_DYNAMIC_HORIZON. The proto
 * number of a source is its value minus 2.
 */
public final class DeviceHealthSource {
    private static final String[] NAMES = {"UNRECOGNIZED", "SOURCE_UNKNOWN", "SOURCE_ADAPTIVE_BATTERY",
            "SOURCE_ADAPTIVE_THERMAL", "SOURCE_ANOMALY_DETECTION", null, "SOURCE_CRITICAL_APP",
            "SOURCE_MAINTENANCE_WINDOW_CLIENT", "SOURCE_PRIOR_CHARGING", "SOURCE_DYNAMIC_HORIZON"};

    private DeviceHealthSource() {
    }

    /** The name of a source; a value no source has gives "null". */
    public static String sourceName(int source) {
        return String.valueOf(source >= 1 && source <= NAMES.length ? NAMES[source - 1] : null);
    }

    /** The proto number of a source; UNRECOGNIZED has none. */
    public static int sourceToProto(int source) {
        if (source == 1) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return source - 2;
    }

    /** The source of a proto number, or 0 for a number no source has. */
    public static int sourceFromProto(int number) {
        return number >= 0 && number <= 8 && number != 4 ? number + 2 : 0;
    }
}
