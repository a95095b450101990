// Stand-in for Kotlin's ListBuilder under another R8 name: see ResultList.
package unnamed;

public final class ItemListBuilder<E> extends ResultList<E> {
  public ItemListBuilder(Object unused) {
    super(unused);
  }
}
