// Stand-in for the Kotlin runtime helpers that the decompiled code calls through the name
// gal: each member calls the kotlin-stdlib / kotlinx-coroutines function it stands for.
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class gal {
    private gal() {}

    public static List K(CharSequence text, String[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, (mask & 4) != 0 ? 0 : limit);
    }

    public static int a(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    public static void b(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean c(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static int g(int value, int minimumValue) {
        return RangesKt.coerceAtLeast(value, minimumValue);
    }

    public static Integer v(String text) {
        return StringsKt.toIntOrNull(text);
    }

    public static Long w(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
