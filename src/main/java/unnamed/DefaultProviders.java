package unnamed;

import j$.util.Optional;

public final class DefaultProviders {
    public static final InstanceProvider DEFAULT_SUPPLIER = OptionalProvider.create(DefaultSupplier.INSTANCE);
    public static final InstanceProvider EMPTY_OPTIONAL = OptionalProvider.create(Optional.empty());
}
