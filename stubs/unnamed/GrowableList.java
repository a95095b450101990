// Stand-in for Kotlin's ListBuilder under another R8 name: see ResultList.
package unnamed;

public final class GrowableList<E> extends ResultList<E> {
  public GrowableList(Object unused) {
    super(unused);
  }
}
