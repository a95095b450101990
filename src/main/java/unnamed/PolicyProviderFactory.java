package unnamed;

/**
 * Builds a PrerequisiteResolverEngine from the fixed info instance and a ServiceHolder made on
 * each create call.
 */
public final class PolicyProviderFactory implements Provider {

    private final InstanceProvider infoProvider;
    private final InstanceProvider workerProvider;

    public PolicyProviderFactory(InstanceProvider infoProvider, InstanceProvider workerProvider) {
        this.infoProvider = infoProvider;
        this.workerProvider = workerProvider;
    }

    @Override
    public final PrerequisiteResolverEngine create() {
        // Throws ClassCastException unless workerProvider is a ServiceHolderFactory. Likewise
        // infoProvider must be a FixedInstanceProvider.
        ServiceHolder serviceHolder = ((ServiceHolderFactory) workerProvider).create();

        FixedInstanceProvider provider = (FixedInstanceProvider) infoProvider;

        return new PrerequisiteResolverEngine(provider.instance, serviceHolder);
    }

}
