package unnamed;

import dagger.internal.Provider;

/** Dagger factories of three inputs each, merged by R8: id picks the binding; id 4 is the file storage of Mobile Data Download. */
final class dou implements Provider {
    private final int id;

    dou(Provider p1, Provider p2, Provider p3, int id) {
        this.id = id;
    }

    dou(Provider p1, Provider p2, Provider p3, int id, Object unused) {
        this.id = id;
    }

    @Override
    public Object get() {
        if (id == 4) {
            return new FileStorage();
        }
        throw new UnreconstructedBinding("dou", id);
    }
}
