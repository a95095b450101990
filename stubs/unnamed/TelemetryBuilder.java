package unnamed;

// Stand-in for the Firebase app options: whether data collection (crash reports) is on, as it is by
// default.
public final class TelemetryBuilder {
    public boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }
}
