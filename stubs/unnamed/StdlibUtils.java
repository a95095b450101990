// Stand-in for the Kotlin runtime helpers that the decompiled code calls through the name
// StdlibUtils: each member calls the kotlin-stdlib / kotlinx-coroutines function it stands for.
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class StdlibUtils {
    private StdlibUtils() {}

    public static int coerceAtLeast(int value, int minimumValue) {
        return RangesKt.coerceAtLeast(value, minimumValue);
    }

    public static boolean objectsEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static IntRange until(int from, int to) {
        return RangesKt.until(from, to);
    }
}
