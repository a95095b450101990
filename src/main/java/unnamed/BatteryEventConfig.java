/*
 * Builds four boolean flags, each defaulting to false, from a factory set up like
 * BatteryAdvancedInfoConfig's. It keeps only the battery event one in a field and returns it
 * through isBatteryEventEnabled by casting b() to Boolean.
 */
package unnamed;

public final class BatteryEventConfig implements BatteryEventSource {
  private static final duo batteryEventEnabled;

  static {
    FlagFactory builder =
        new FlagFactory("phenotypeFlags", null, "", "", false, false, false).allowOverrides().build();

    batteryEventEnabled = builder.o("BatteryEventConfiguration__battery_event_enabled", false);
    builder.o("BatteryEventConfiguration__log_airplane_mode_event_enabled", false);
    builder.o("BatteryEventConfiguration__log_dnd_event_enabled", false);
    builder.o("BatteryEventConfiguration__log_screen_on_event_enabled", false);
  }

  @Override
  public final boolean isBatteryEventEnabled() {
    return (Boolean) batteryEventEnabled.b();
  }
}
