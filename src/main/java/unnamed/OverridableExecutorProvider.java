package unnamed;

import dagger.internal.Provider;

/** An executor binding, or its optional override when that is bound (ids 0 to 2: lightweight, background, blocking). */
final class OverridableExecutorProvider implements Provider {
    private final Provider executor;
    private final Provider override;

    OverridableExecutorProvider(Provider executor, Provider override, int id) {
        this.executor = executor;
        this.override = override;
    }

    @Override
    public Object get() {
        OptionalValue value = (OptionalValue) override.get();
        return value.isPresent() ? value.get() : executor.get();
    }
}
