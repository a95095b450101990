/*
 * Three reasons for drain, each pairing a readable description with a numeric weight; declaration
 * order runs from the largest weight, 3.0, down to 1.0.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;

public enum DrainReason {
  HIGH_DRAIN("drain faster than usual", 3.0),
  HIGH_BACKGROUND("mostly background drain", 2.0),
  HIGH_USAGE("you used it more than usual", 1.0);

  public final String description;
  public final double weight;

  static {
    EnumEntriesKt.enumEntries(values());
  }

  DrainReason(String description, double weight) {
    this.description = description;
    this.weight = weight;
  }
}
