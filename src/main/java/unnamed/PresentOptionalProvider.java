package unnamed;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Dagger's bindings of present (Guava) optionals, merged by R8: id 0 gives the Optional of the value,
 * 1 the Optional of its provider, 2 the Optional of a lazy value.
 */
final class PresentOptionalProvider implements Provider {
    private final Provider provider;
    private final int id;

    PresentOptionalProvider(Provider provider, int id) {
        this.provider = provider;
        this.id = id;
    }

    PresentOptionalProvider(Provider provider, int id, byte[] unused) {
        this(provider, id);
    }

    PresentOptionalProvider(Provider provider, int id, char[] unused) {
        this(provider, id);
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                return OptionalValue.of(provider.get());
            case 1:
                return OptionalValue.of(provider);
            default:
                return OptionalValue.of(DoubleCheck.lazy(provider));
        }
    }
}
