package unnamed;

import dagger.internal.Provider;

/** Dagger factory of the device config prerequisite checker. */
final class DeviceConfigPrerequisiteCheckerFactory implements Provider {
    static final DeviceConfigPrerequisiteCheckerFactory a = new DeviceConfigPrerequisiteCheckerFactory();

    @Override
    public Object get() {
        return new DeviceConfigPrerequisiteChecker();
    }
}
