// Stand-in for the Kotlin runtime helpers that the decompiled code calls through the name
// ObjectChecks: each member calls the kotlin-stdlib / kotlinx-coroutines function it stands for.
package unnamed;

public final class ObjectChecks {
    private ObjectChecks() {}

    public static boolean isEmptyString(CharSequence text) {
        return text.length() == 0;
    }
}
