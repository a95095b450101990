package unnamed;

import dagger.internal.Provider;

/** Stands where ComponentImpl fed a provider only to bindings that are not reconstructed. */
final class UnreconstructedProvider implements Provider {
    private final String binding;

    UnreconstructedProvider(String binding) {
        this.binding = binding;
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding(binding);
    }
}
