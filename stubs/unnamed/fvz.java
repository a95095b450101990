// Stand-in for the Kotlin runtime helpers that the decompiled code calls through the name
// fvz: each member calls the kotlin-stdlib / kotlinx-coroutines function it stands for.
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.comparisons.ComparisonsKt;

public final class fvz {
    private fvz() {}

    public static int M(Comparable first, Comparable second) {
        return ComparisonsKt.compareValues(first, second);
    }

    public static int X(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static List aE(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <K, V> V aa(Map<K, ? extends V> map, K key) {
        return MapsKt.getValue(map, key);
    }

    public static Object an(Iterable elements) {
        return CollectionsKt.last(elements);
    }

    public static int aw(Iterable elements) {
        return CollectionsKt.collectionSizeOrDefault(elements, 10);
    }

    public static void m(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
