/*
 * Names four spans of time to report on, each with a phrase in description that describes it.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

public enum TargetPeriod {
  MULTIPLE_DAYS("selected period"),
  PAST_FULL_DAY("full day"),
  TODAY("this time of day"),
  PAST_PARTIAL_DAY("this period");

  public final String description;

  static {
    EnumEntriesKt.enumEntries(values());
  }

  TargetPeriod(String description) {
    this.description = description;
  }
}
