package unnamed;

/** A battery event as its handlers know it: key names it in the battery event preferences. */
public final class BatteryEventKey {
    /** The charger being plugged in or out; the key string is chosen (the source gives none). */
    public static final BatteryEventKey PLUGGED = new BatteryEventKey("plugged_event_key");

    public final String key;

    private BatteryEventKey(String key) {
        this.key = key;
    }
}
