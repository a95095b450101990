/*
 * Two kinds of consumption figure, total or averaged, each carrying the short phrase kept in
 * label.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

public enum ConsumptionType {
  TOTAL_CONSUMPTION("total"),
  AVERAGE_CONSUMPTION("on average");

  public final String label;

  static {
    EnumEntriesKt.enumEntries(values());
  }

  ConsumptionType(String label) {
    this.label = label;
  }
}
