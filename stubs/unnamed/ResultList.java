// Stand-in for Kotlin's ListBuilder (kotlin.collections.builders, final there): the list that
// buildList fills; the argument R8 left on its constructor is unused.
package unnamed;

import java.util.ArrayList;

public class ResultList<E> extends ArrayList<E> {
  public ResultList(Object unused) {}
}
