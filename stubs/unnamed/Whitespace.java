// Stand-in for Guava's CharMatcher as CharMatcher.whitespace() uses it: isSpace is matches(char),
// findBreak is indexIn(CharSequence).
package unnamed;

public final class Whitespace {
    Whitespace() {
    }

    public boolean isSpace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /** Index of the first whitespace character, or -1. */
    public int findBreak(CharSequence sequence) {
        for (int i = 0; i < sequence.length(); i++) {
            if (isSpace(sequence.charAt(i))) {
                return i;
            }
        }
        return -1;
    }
}
