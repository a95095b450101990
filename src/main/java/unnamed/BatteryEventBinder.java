package unnamed;

/** Binds the app to SystemUI's battery event service, which then reports the events it watches. */
public interface BatteryEventBinder {
    void bindToService();
}
