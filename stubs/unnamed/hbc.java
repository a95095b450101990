// Stand-in for the Kotlin runtime helpers that the decompiled code calls through the name
// hbc: each member calls the kotlin-stdlib / kotlinx-coroutines function it stands for.
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

public final class hbc {
    private hbc() {}

    public static void b(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean c(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static <E extends Enum<E>> EnumEntries<E> m(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }
}
