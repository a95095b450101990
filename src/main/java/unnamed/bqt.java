package unnamed;

import dagger.internal.Provider;

/** Dagger factory of the package version prerequisite checker. */
final class bqt implements Provider {
    static final bqt a = new bqt();

    @Override
    public Object get() {
        return new PackageVersionChecker();
    }
}
