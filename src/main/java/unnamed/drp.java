package unnamed;

/** Dagger factories of ComponentImpl, merged by R8, whose bindings this tree does not show: id picks one. */
final class drp implements Provider {
    private final int id;

    drp(Provider p1, Provider p2, int id) {
        this.id = id;
    }

    drp(Provider p1, Provider p2, int id, Object unused) {
        this.id = id;
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("drp", id);
    }
}
