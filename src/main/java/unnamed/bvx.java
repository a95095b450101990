package unnamed;

import dagger.internal.Provider;

/** Dagger's binding of the min mode device configuration. */
final class bvx implements Provider {
    static final bvx a = new bvx();

    private bvx() {
    }

    @Override
    public Object get() {
        return new MinModeDeviceConfig();
    }
}
