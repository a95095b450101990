package unnamed;

/** A consumed-power value per base line interval (one hour), compared by its double value. */
final class DrainRate {
  final double value;

  DrainRate(double value) {
    this.value = value;
  }

  int compareValue(DrainRate other) {
    return Double.compare(value, other.value);
  }
}
