// Stand-in for kotlin-stdlib's CharSequence.split(vararg delimiters, limit) under the name the
// decompiled code calls: hands on to StringsKt.split.
package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

public final class StringSplitter {
    private StringSplitter() {
    }

    public static List<String> split(CharSequence text, String[] delimiters, int limit) {
        return StringsKt.split(text, delimiters, false, limit);
    }
}
