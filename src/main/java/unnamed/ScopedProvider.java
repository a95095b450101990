package unnamed;

import dagger.internal.Provider;

/** Dagger factories over the activity, merged by R8: id picks the binding. None is read in the app. */
final class ScopedProvider implements Provider {
    private final int id;

    /** No binding over the activity input is reached. */
    ScopedProvider(Provider activity, int id) {
        this.id = id;
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("ScopedProvider", id);
    }
}
