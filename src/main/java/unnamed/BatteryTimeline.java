package unnamed;

/** The battery timeline the history and the discharge models share; see TimeRangeSource. */
public abstract class BatteryTimeline extends TimeRangeSource {}
