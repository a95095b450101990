package unnamed;

import dagger.internal.Provider;

/** The optional override of the executors' thread factory. */
final class cwm implements Provider {
    private final Provider override;

    cwm(Provider override) {
        this.override = override;
    }

    @Override
    public Object get() {
        return override.get();
    }
}
