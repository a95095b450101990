package unnamed;

import dagger.internal.Provider;

/** Dagger factory of the OS build prerequisite checker. */
final class bqq implements Provider {
    static final bqq a = new bqq();

    @Override
    public Object get() {
        return new ConfigurablePrerequisiteChecker(1);
    }
}
