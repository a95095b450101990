// Stand-in for Guava's CharMatcher constants: WHITESPACE is CharMatcher.whitespace().
package unnamed;

public final class TextMatchers {
    public static final Whitespace WHITESPACE = new Whitespace();

    private TextMatchers() {
    }
}
