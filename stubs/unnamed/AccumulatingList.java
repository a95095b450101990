// Stand-in for Kotlin's ListBuilder under another R8 name: see ResultList.
package unnamed;

public final class AccumulatingList<E> extends ResultList<E> {
  public AccumulatingList(Object unused) {
    super(unused);
  }
}
