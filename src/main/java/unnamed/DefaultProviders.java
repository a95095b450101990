package unnamed;

import dagger.internal.Provider;
import java.util.Optional;

public final class DefaultProviders {
    public static final Provider DEFAULT_SUPPLIER = OptionalProvider.create(AbsentValue.INSTANCE);
    public static final Provider EMPTY_OPTIONAL = OptionalProvider.create(Optional.empty());
}
