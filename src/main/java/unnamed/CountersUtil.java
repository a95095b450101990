/*
 * Holds a single shared logger for counters and no other members.
 */
package unnamed;

public final class CountersUtil {

  public static final GoogleLogger logger = GoogleLogger.forInjectedClassName(
      "com/google/android/libraries/smartbattery/brightness/logging/CountersUtil");
}
