/*
 * Dagger provider building a new PrerequisiteResolverEngine on every get() from a fixed instance
 * and a freshly created ServiceHolder.
 */
package unnamed;

import dagger.internal.Provider;

public final class PolicyProviderFactory implements Provider {

    private final Provider infoProvider;
    private final Provider workerProvider;

    public PolicyProviderFactory(Provider infoProvider, Provider workerProvider) {
        this.infoProvider = infoProvider;
        this.workerProvider = workerProvider;
    }

    @Override
    public final PrerequisiteResolverEngine get() {
        // Both providers are cast to concrete types, so others throw ClassCastException, and
        // create() runs on every call.
        ServiceHolder serviceHolder = ((ServiceHolderFactory) workerProvider).create();

        FixedInstanceProvider provider = (FixedInstanceProvider) infoProvider;

        return new PrerequisiteResolverEngine(provider.instance, serviceHolder);
    }

}
