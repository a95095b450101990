/*
 * Declares the two long flags of the NudgesBatteryDatabase group.
 */
package unnamed;

public interface NudgesBatteryDatabaseFlags {
  public abstract long maxEventsInRecencyWindow();
  public abstract long recencyWindowDuration();
}
