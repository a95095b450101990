// Stand-in for Guava's Ascii.
package unnamed;

public final class AsciiChars {
    private AsciiChars() {
    }

    public static boolean isUpperCase(char c) {
        return c >= 'A' && c <= 'Z';
    }

    /** Equal when the two differ at most in the case of ASCII letters. */
    public static boolean equalsIgnoreCase(CharSequence s1, CharSequence s2) {
        int length = s1.length();
        if (s1 == s2) {
            return true;
        }
        if (length != s2.length()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char c1 = s1.charAt(i);
            char c2 = s2.charAt(i);
            if (c1 == c2) {
                continue;
            }
            int alphaIndex = (char) ((c1 | 0x20) - 'a');
            if (alphaIndex < 26 && alphaIndex == (char) ((c2 | 0x20) - 'a')) {
                continue;
            }
            return false;
        }
        return true;
    }
}
