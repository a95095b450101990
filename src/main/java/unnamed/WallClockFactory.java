package unnamed;

import dagger.internal.Provider;

/** Dagger's binding of the app's clock: the system wall clock. */
final class WallClockFactory implements Provider {
    static final WallClockFactory a = new WallClockFactory();
    private static final WallClock SYSTEM = new WallClock();

    private WallClockFactory() {
    }

    @Override
    public Object get() {
        return SYSTEM;
    }
}
