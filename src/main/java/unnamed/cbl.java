package unnamed;

/** Dagger factories of ComponentImpl, merged by R8, whose bindings this tree does not show: id picks one. */
final class cbl implements Provider {
    private final int id;

    cbl(Provider p1, Provider p2, Provider p3, Provider p4, Provider p5, Provider p6, int id) {
        this.id = id;
    }

    cbl(Provider p1, Provider p2, Provider p3, Provider p4, Provider p5, Provider p6, int id, Object unused) {
        this.id = id;
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("cbl", id);
    }
}
