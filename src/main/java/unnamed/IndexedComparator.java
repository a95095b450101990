package unnamed;

import java.util.Comparator;

/** The order in which MitigateOptimizationModeHandler picks one summary per uid (id 5). */
final class IndexedComparator implements Comparator {
  private final int id;

  IndexedComparator(int id) {
    this.id = id;
  }

  @Override
  public int compare(Object a, Object b) {
    // The summary with the latest expire time first.
    return Long.compare(((DetectionSummary) b).timestampMillis, ((DetectionSummary) a).timestampMillis);
  }
}
