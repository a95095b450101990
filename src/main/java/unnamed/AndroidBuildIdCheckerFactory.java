package unnamed;

import dagger.internal.Provider;

/** Dagger factory of the OS build prerequisite checker. */
final class AndroidBuildIdCheckerFactory implements Provider {
    static final AndroidBuildIdCheckerFactory a = new AndroidBuildIdCheckerFactory();

    @Override
    public Object get() {
        return new ConfigurablePrerequisiteChecker(1);
    }
}
