// Stand-in for the Kotlin runtime helpers that the decompiled code calls through the name
// LateInitErrors: each member calls the kotlin-stdlib / kotlinx-coroutines function it stands for.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LateInitErrors {
    private LateInitErrors() {}

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
