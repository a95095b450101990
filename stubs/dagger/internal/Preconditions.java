// Stand-in for Dagger's Preconditions.checkBuilderRequirement.
package dagger.internal;

public final class Preconditions {
    private Preconditions() {
    }

    /** Fails a component builder whose required module or instance was never set. */
    public static void checkBuilderRequirement(Object requirement, Class<?> type) {
        if (requirement == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
