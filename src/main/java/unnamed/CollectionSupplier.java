package unnamed;

import java.util.ArrayList;
import java.util.function.Supplier;

/** Kind 2: a new ArrayList, the collection a DataFrame row is collected into. */
final class CollectionSupplier implements Supplier {
  private final int kind;

  CollectionSupplier(int kind) {
    this.kind = kind;
  }

  @Override
  public Object get() {
    return new ArrayList();
  }
}
