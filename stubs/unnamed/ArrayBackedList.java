// Stand-in for Kotlin's ListBuilder under another R8 name: see ResultList.
package unnamed;

public final class ArrayBackedList<E> extends ResultList<E> {
  public ArrayBackedList(Object unused) {
    super(unused);
  }
}
