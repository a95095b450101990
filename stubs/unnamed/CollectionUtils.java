// Stand-in for the Kotlin runtime helpers that the decompiled code calls through the name
// CollectionUtils: each member calls the kotlin-stdlib / kotlinx-coroutines function it stands for.
package unnamed;

import java.util.List;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.functions.Function1;

public final class CollectionUtils {
    private CollectionUtils() {}

    public static List build(List builder) {
        // The list builders of this tree are ResultLists, not Kotlin's own ListBuilder.
        return builder instanceof ResultList ? java.util.Collections.unmodifiableList(builder) : CollectionsKt.build(builder);
    }

    public static void closeFinally(AutoCloseable closeable, Throwable cause) {
        AutoCloseableKt.closeFinally(closeable, cause);
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static List immutableSingletonList(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static String joinToString(Iterable elements, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(elements, (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...",
                (mask & 32) != 0 ? null : transform);
    }

    public static List listOf(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List singletonList(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
