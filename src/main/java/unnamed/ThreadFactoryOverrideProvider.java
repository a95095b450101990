package unnamed;

import dagger.internal.Provider;

/** The optional override of the executors' thread factory. */
final class ThreadFactoryOverrideProvider implements Provider {
    private final Provider override;

    ThreadFactoryOverrideProvider(Provider override) {
        this.override = override;
    }

    @Override
    public Object get() {
        return override.get();
    }
}
