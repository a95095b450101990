package unnamed;

/**
 * A value captured for a later step; kind 1 holds the unsplittable-feature flags that
 * DecisionTree.findBestSplit puts on its best split.
 */
final class HistoryCursor {
  final Object value;
  private final int kind;

  HistoryCursor(Object value, int kind) {
    this.value = value;
    this.kind = kind;
  }
}
