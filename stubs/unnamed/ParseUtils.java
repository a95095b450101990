// Stand-in for the Kotlin runtime helpers that the decompiled code calls through the name
// ParseUtils: each member calls the kotlin-stdlib / kotlinx-coroutines function it stands for.
package unnamed;

public final class ParseUtils {
    private ParseUtils() {}

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** Kotlin's Matcher.findNext: the next match from index from, or null. */
    public static RegexMatch findMatch(java.util.regex.Matcher matcher, int from, CharSequence input) {
        return matcher.find(from) ? new RegexMatch(matcher, input) : null;
    }
}
