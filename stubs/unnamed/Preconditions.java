// Stand-in for GMS's Preconditions under the name the dialog code calls: joined to Checks, which holds
// the checks.
package unnamed;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        return Checks.checkNotNull(reference);
    }
}
