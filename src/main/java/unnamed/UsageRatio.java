package unnamed;

/** A consumed-power value of an app in a session, compared by its double value. */
final class UsageRatio {
  final double value;

  UsageRatio(double value) {
    this.value = value;
  }

  int compareValue(UsageRatio other) {
    return Double.compare(value, other.value);
  }
}
