// Stand-in for an obfuscated AndroidX class whose static b() a merged lambda calls in a branch no
// caller reaches. What it returns is not known, so it fails rather than make a value up.
package unnamed;

public final class kl {
    private kl() {}

    public static Object b() {
        throw new UnsupportedOperationException("kl.b is not in this tree");
    }
}
