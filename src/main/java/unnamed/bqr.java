package unnamed;

import dagger.internal.Provider;

/** Dagger factory of the device config prerequisite checker. */
final class bqr implements Provider {
    static final bqr a = new bqr();

    @Override
    public Object get() {
        return new DeviceConfigPrerequisiteChecker();
    }
}
