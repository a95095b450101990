/*
 * Named sentinel compared by identity; toString wraps the name in angle brackets.
 */
package unnamed;

public final class Marker {
  public final String name;

  public Marker(String value) {
    this.name = value;
  }

  @Override
  public String toString() {
    return "<" + this.name + '>';
  }
}
