// Stand-in for Kotlin's EnumEntriesList (an enum class's entries): the constants in declaration order.
package unnamed;

public final class EnumEntryList<E extends Enum<E>> extends ReadOnlyList<E> {
    private final E[] entries;

    public EnumEntryList(E[] entries) {
        this.entries = entries;
    }

    @Override
    public E get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }
}
