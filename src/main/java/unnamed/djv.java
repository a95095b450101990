package unnamed;

import dagger.internal.Provider;

/** Dagger factories of ComponentImpl merged by R8 (id picks the binding); their products are not reconstructed. */
final class djv implements Provider {
    private final int id;

    djv(Provider p1, int id) {
        this.id = id;
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("djv", id);
    }
}
