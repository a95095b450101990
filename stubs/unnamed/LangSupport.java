// Stand-in for the Kotlin runtime helpers that the decompiled code calls through the name
// LangSupport: each member calls the kotlin-stdlib / kotlinx-coroutines function it stands for.
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LangSupport {
    private LangSupport() {}

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static String indent(String text) {
        return StringsKt.prependIndent(text, "    ");
    }

    public static String trim(CharSequence text) {
        return StringsKt.trim(text).toString();
    }

    public static String trimMargin(String text) {
        return StringsKt.trimMargin(text, "|");
    }
}
