/*
 * Mutable suspend statistics, public and set directly, all defaulting to 0. toString prints each
 * field as a snake_case name, a colon and its value, with every line ending in the platform
 * separator.
 */
package unnamed;

/** Statistics about suspend attempts, printed one field per line. */
public final class SuspendStatistics {
  /**
   * lineSeparator gives "\n" on Android and Linux and "\r\n" on Windows.
   */
  private static final String NEW_LINE = System.lineSeparator();

  public int dataIntervalMillis;

  public int totalSuspendAttempts;

  public int totalFailedSuspends;

  public int totalShortSuspends;

  public int timeSuspendedLongMillis;

  public int timeSuspendedShortMillis;

  public int breakEvenMillis;

  public int timeSuspendingSuccessMillis;

  public int timeSuspendingFailMillis;

  public int newBackoffs;

  public int backoffContinuations;

  public int timeBackedOffMillis;

  @Override
  public String toString() {
    // The last line, sampled_suspend_duration_millis, has no backing field and always prints 0.
    // The trailing separator lets several dumps be joined while keeping one field per line.
    return "data_interval_millis: " + dataIntervalMillis + NEW_LINE
        + "total_suspend_attempts: " + totalSuspendAttempts + NEW_LINE
        + "total_failed_suspends: " + totalFailedSuspends + NEW_LINE
        + "total_short_suspends: " + totalShortSuspends + NEW_LINE
        + "time_suspended_long_millis: " + timeSuspendedLongMillis + NEW_LINE
        + "time_suspended_short_millis: " + timeSuspendedShortMillis + NEW_LINE
        + "break_even_millis: " + breakEvenMillis + NEW_LINE
        + "time_suspending_success_millis: " + timeSuspendingSuccessMillis + NEW_LINE
        + "time_suspending_fail_millis: " + timeSuspendingFailMillis + NEW_LINE
        + "new_backoffs: " + newBackoffs + NEW_LINE
        + "backoff_continuations: " + backoffContinuations + NEW_LINE
        + "time_backed_off_millis: " + timeBackedOffMillis + NEW_LINE
        + "sampled_suspend_duration_millis: 0" + NEW_LINE;
  }
}
