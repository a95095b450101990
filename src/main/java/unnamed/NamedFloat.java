package unnamed;

import java.util.Objects;

/**
 * A convenience class for a pair of a name and a float value.
 */
public final class NamedFloat {
  public final String name;
  public final float value;

  public NamedFloat(String name, float value) {
    this.name = name;
    this.value = value;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof NamedFloat)) {
      return false;
    }
    return this.name.equals(((NamedFloat) other).name)
        && this.value == ((NamedFloat) other).value;
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, value);
  }
}
