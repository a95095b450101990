/*
 * Says how usage compares with what is usual (more, less, the same, or no comparison), each with a
 * short phrase in description.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

public enum UsageComparison {
  MORE_THAN_USUAL("more than usual"),
  LESS_THAN_USUAL("less than usual"),
  SAME_AS_USUAL("typical"),
  NO_COMPARISON("None");

  public final String description;

  static {
    EnumEntriesKt.enumEntries(values());
  }

  UsageComparison(String description) {
    this.description = description;
  }
}
