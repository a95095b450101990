// Stand-in for the Kotlin runtime helpers that the decompiled code calls through the name
// gwq: each member calls the kotlin-stdlib / kotlinx-coroutines function it stands for.
package unnamed;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class gwq {
    private gwq() {}

    public static Continuation ad(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    public static List j(List builder) {
        return CollectionsKt.build(builder);
    }

    public static List y(Iterable elements, Comparator comparator) {
        return CollectionsKt.sortedWith(elements, comparator);
    }
}
