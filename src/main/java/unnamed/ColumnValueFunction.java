package unnamed;

import java.util.List;
import java.util.function.Function;

/** Kind 5: the value at a row index of one DataFrame column (a row is read across the columns). */
final class ColumnValueFunction implements Function {
  private final int row;
  private final int kind;

  ColumnValueFunction(int row, int kind) {
    this.row = row;
    this.kind = kind;
  }

  @Override
  public Object apply(Object column) {
    return ((List) column).get(row);
  }
}
