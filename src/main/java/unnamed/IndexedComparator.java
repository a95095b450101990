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
    // Which summary fields decide the order appears nowhere in this tree.
    throw new UnreconstructedBinding("order of mitigation summaries (IndexedComparator " + id + ")");
  }
}
