package unnamed;

import dagger.internal.Provider;

/** Dagger factory of the package version prerequisite checker. */
final class PackageVersionCheckerFactory implements Provider {
    static final PackageVersionCheckerFactory a = new PackageVersionCheckerFactory();

    @Override
    public Object get() {
        return new PackageVersionChecker();
    }
}
