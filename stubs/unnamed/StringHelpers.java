// Stand-in for the Kotlin runtime helpers that the decompiled code calls through the name
// StringHelpers: each member calls the kotlin-stdlib / kotlinx-coroutines function it stands for.
package unnamed;

public final class StringHelpers {
    private StringHelpers() {}

    public static <E extends Enum<E>> EnumEntryList<E> entriesOf(E[] entries) {
        return new EnumEntryList<>(entries);
    }
}
