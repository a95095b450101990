package unnamed;

import dagger.internal.Provider;

/** Dagger's binding of the min mode device configuration. */
final class MinModeDeviceConfigFactory implements Provider {
    static final MinModeDeviceConfigFactory a = new MinModeDeviceConfigFactory();

    private MinModeDeviceConfigFactory() {
    }

    @Override
    public Object get() {
        return new MinModeDeviceConfig();
    }
}
