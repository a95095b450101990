// Stand-in for Dagger's Preconditions.checkBuilderRequirement.
package unnamed;

public final class Preconditions2 {
    private Preconditions2() {
    }

    /** Fails a component builder whose required module or instance was never set. */
    public static void checkBuilderRequirement(Object requirement, Class<?> type) {
        if (requirement == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
