/*
 * Registers the two NudgesBatteryDatabase long flags in a static block and returns each one,
 * unboxed as Long, through FlagDefinition.get().
 */
package unnamed;

public final class NudgesBatteryDatabaseFlagsImpl implements NudgesBatteryDatabaseFlags {
  public static final FlagDefinition maxEventsInRecencyWindow;
  public static final FlagDefinition recencyWindowDuration;

  static {
    FlagDefinitionFactory flagDefinitionFactory = new FlagDefinitionFactory();
    // Defaults: a maximum of 10 events, within a recency window whose duration defaults to 120000.
    maxEventsInRecencyWindow = flagDefinitionFactory.newLongFlag("NudgesBatteryDatabase__max_events_in_recency_window", 10L);
    recencyWindowDuration = flagDefinitionFactory.newLongFlag("NudgesBatteryDatabase__recency_window_duration", 120000L);
  }


  @Override
  public final long maxEventsInRecencyWindow() {
    return ((Long)maxEventsInRecencyWindow.get()).longValue();
  }

  @Override
  public final long recencyWindowDuration() {
    return ((Long)recencyWindowDuration.get()).longValue();
  }
}
