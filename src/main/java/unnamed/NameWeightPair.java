/*
 * Immutable name and weight pair with value equality, so it can serve as a map key or set element.
 */
package unnamed;

import java.util.Objects;

public final class NameWeightPair {

  public final String name;

  public final float weight;

  public NameWeightPair(String name, float weight) {
    this.name = name;
    this.weight = weight;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof NameWeightPair)) {
      return false;
    }
    // Calls equals on this.name, so name must be non-null; weights compare with ==, so a NaN
    // weight matches only the same instance.
    return this.name.equals(((NameWeightPair) other).name)
        && this.weight == ((NameWeightPair) other).weight;
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, weight);
  }
}
