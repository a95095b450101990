package unnamed;

import dagger.internal.Provider;

/** Dagger factories of ComponentImpl merged by R8 (id picks the binding); their products are not reconstructed. */
final class dqj implements Provider {
    private final int id;

    dqj(Provider p1, Provider p2, Provider p3, Provider p4, Provider p5, Provider p6, Provider p7, Provider p8, Provider p9, int id, Object... unused) {
        this.id = id;
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("dqj", id);
    }
}
