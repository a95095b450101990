package unnamed;

import dagger.internal.Provider;

/** Dagger factories of ComponentImpl merged by R8 (id picks the binding); their products are not reconstructed. */
final class dgo implements Provider {
    private final int id;

    dgo(Provider p1, Provider p2, int id, Object... unused) {
        this.id = id;
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("dgo", id);
    }
}
