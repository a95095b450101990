package unnamed;

import dagger.internal.Provider;
import java.util.Optional;

/** Dagger's binding of a present (JDK) optional: the Optional of the bound value. */
final class PresentJdkOptionalProvider implements Provider {
    private final Provider provider;

    PresentJdkOptionalProvider(Provider provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return Optional.of(provider.get());
    }
}
