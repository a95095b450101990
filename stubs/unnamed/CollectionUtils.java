// Stand-in for the Kotlin runtime helpers that the decompiled code calls through the name
// CollectionUtils: each member calls the kotlin-stdlib / kotlinx-coroutines function it stands for.
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.io.ByteStreamsKt;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;

public final class CollectionUtils {
    private CollectionUtils() {}

    public static Object H(CoroutineContext.Element element, Object initial, Function2 operation) {
        return CoroutineContext.Element.DefaultImpls.fold(element, initial, operation);
    }

    public static CoroutineContext K(CoroutineContext.Element element, CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(element, context);
    }

    public static List asList(Object[] elements) {
        return ArraysKt.asList(elements);
    }

    public static List asList(Collection elements) {
        return CollectionsKt.toList(elements);
    }

    public static List build(List builder) {
        // The list builders of this tree are ResultLists, not Kotlin's own ListBuilder.
        return builder instanceof ResultList ? java.util.Collections.unmodifiableList(builder) : CollectionsKt.build(builder);
    }

    public static void closeFinally(AutoCloseable closeable, Throwable cause) {
        AutoCloseableKt.closeFinally(closeable, cause);
    }

    public static void closeSafely(AutoCloseable closeable, Throwable cause) {
        AutoCloseableKt.closeFinally(closeable, cause);
    }

    public static void closeStatementFinally(AutoCloseable closeable, Throwable cause) {
        AutoCloseableKt.closeFinally(closeable, cause);
    }

    public static int collectionSizeOrDefault(Iterable elements) {
        return CollectionsKt.collectionSizeOrDefault(elements, 10);
    }

    public static boolean containsElement(Iterable elements, Object element) {
        return CollectionsKt.contains(elements, element);
    }

    public static List copyList(List builder) {
        return CollectionsKt.build(builder);
    }

    public static List copyOf(Iterable elements) {
        return CollectionsKt.toList(elements);
    }

    public static long copyStream(InputStream input, OutputStream output) {
        return ByteStreamsKt.copyTo(input, output, 8192);
    }

    public static long copyTo(InputStream input, OutputStream output) {
        return ByteStreamsKt.copyTo(input, output, 8192);
    }

    public static int countOf(Iterable elements) {
        return CollectionsKt.collectionSizeOrDefault(elements, 10);
    }

    public static <E extends Enum<E>> EnumEntries<E> createEntries(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static <E extends Enum<E>> EnumEntries<E> enumEntries(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }

    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static Object first(Iterable elements) {
        return CollectionsKt.first(elements);
    }

    public static Object firstOf(Iterable elements) {
        return CollectionsKt.first(elements);
    }

    public static List flatten(Iterable elements) {
        return CollectionsKt.flatten(elements);
    }

    public static Object getOrNull(Object[] array, int index) {
        return ArraysKt.getOrNull(array, index);
    }

    public static List immutableSingletonList(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <E extends Enum<E>> EnumEntries<E> initEntries(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }

    public static int initialCapacity(Iterable elements) {
        return CollectionsKt.collectionSizeOrDefault(elements, 10);
    }

    public static String join(Iterable elements, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(elements, (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...",
                (mask & 32) != 0 ? null : transform);
    }

    public static String joinToString(Iterable elements, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(elements, (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...",
                (mask & 32) != 0 ? null : transform);
    }

    public static Object last(Iterable elements) {
        return CollectionsKt.last(elements);
    }

    public static List listOf(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static Map mapOf(Pair pair) {
        return MapsKt.mapOf(pair);
    }

    public static List newList(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List singletonList(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static int sizeOf(Iterable elements) {
        return CollectionsKt.collectionSizeOrDefault(elements, 10);
    }

    public static int sizeOrDefault(Iterable elements) {
        return CollectionsKt.collectionSizeOrDefault(elements, 10);
    }

    public static void sortWith(List list, Comparator comparator) {
        CollectionsKt.sortWith(list, comparator);
    }

    public static void sortWith(Object[] array, Comparator comparator) {
        ArraysKt.sortWith(array, comparator);
    }

    public static List sorted(Iterable elements, Comparator comparator) {
        return CollectionsKt.sortedWith(elements, comparator);
    }

    public static List sortedBy(Iterable elements, Comparator comparator) {
        return CollectionsKt.sortedWith(elements, comparator);
    }

    public static List sortedList(Iterable elements) {
        return CollectionsKt.sorted(elements);
    }

    public static List sortedWith(Iterable elements, Comparator comparator) {
        return CollectionsKt.sortedWith(elements, comparator);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object toFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static Set toImmutable(Set builder) {
        return SetsKt.build(builder);
    }

    public static List toImmutableList(Iterable elements) {
        return CollectionsKt.toList(elements);
    }

    public static List toList(Iterable elements) {
        return CollectionsKt.toList(elements);
    }

    public static Map toMap(Sequence pairs) {
        return MapsKt.toMap(pairs);
    }

    public static Set toSet(Iterable elements) {
        return CollectionsKt.toSet(elements);
    }

    public static List unmodifiableList(List list) {
        return CollectionsKt.optimizeReadOnlyList(list);
    }
}
