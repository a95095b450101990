package unnamed;

import dagger.internal.Provider;

/** Dagger's binding of the app's clock: the system wall clock. */
final class blr implements Provider {
    static final blr a = new blr();
    private static final WallClock SYSTEM = new WallClock();

    private blr() {
    }

    @Override
    public Object get() {
        return SYSTEM;
    }
}
