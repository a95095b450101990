package unnamed;

import java.util.List;

public interface BatteryEventDao extends ScreenBucketSource {
    /**
     * This interface field is static, so it runs initialize() when the interface is initialized.
     */
    boolean initialized = initialize();

    // Makes sure the state mapping is loaded together with this interface.
    static boolean initialize() {
        List columnDefaults = ColumnDefaults.defaults;
        return true;
    }

    void insert(DndEvents event);

    void deleteEventsBefore(long timestampMillis);
}
