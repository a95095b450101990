// Stand-in for the Kotlin runtime helpers that the decompiled code calls through the name
// LangUtils: each member calls the kotlin-stdlib / kotlinx-coroutines function it stands for.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LangUtils {
    private LangUtils() {}

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
