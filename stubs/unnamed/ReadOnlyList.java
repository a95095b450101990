// Stand-in for kotlin.collections.AbstractList: a read-only list given by get and size.
package unnamed;

public abstract class ReadOnlyList<E> extends java.util.AbstractList<E> {
}
