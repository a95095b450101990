package unnamed;

import dagger.internal.Provider;

/** Dagger factories of ComponentImpl merged by R8 (id picks the binding); their products are not reconstructed. */
final class doy implements Provider {
    private final int id;

    doy(Provider p1, Provider p2, Provider p3, Provider p4, Provider p5, Provider p6, Provider p7, Provider p8, Provider p9, Provider p10, Provider p11, Provider p12, Provider p13, int id, Object... unused) {
        this.id = id;
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("doy", id);
    }
}
