package unnamed;

// Unread fields of the message PowerPrefs (no code sets or reads them; their types are
// missing), moved here verbatim. This file stays out of the build.
final class PowerPrefsRest {
  static final class PowerPrefs {
    public BatteryLevelInfo c;
    public AdaptiveSettings e;
    public BatteryState f;
    public ChargerStatus h;
    public ThermalStatus i;
    public ScreenStatus j;
    public AppStandbyInfo k;
    public AlarmSchedule l;
    public NetworkStatus m;
    public LocationStatus n;
    public DozeStatus o;
    public DeviceStatus p;
    public PowerEvent t;
    public ChargingHistory u;
    public HealthReport v;
    public UsageHistory w;
    public PolicyStatus x;
    public SessionStats y;
    public CycleCount z;
  } // end of the moved members
}
