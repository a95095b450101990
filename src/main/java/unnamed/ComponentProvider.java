package unnamed;

public final class ComponentProvider implements Provider {
    private final int type;

    public ComponentProvider(int type) {
        this.type = type;
    }

    // Creates the dependency selected by the index given at construction.
    @Override
    public final Object get() {
        int type = this.type;
        int two = 2;
        switch (type) {
            case 0: {
                SharedState sharedState = SharedState.INSTANCE;
                sharedState.getClass();
                return sharedState;
            }
            case 1:
                return new DeviceConfig(null);
            case 2:
                return new ChargeSessionsDumper();
            case 3:
                return new LearnedCapacityDumper();
            case 4:
                return new SourceMatcher(0);
            case 5:
                return new ConfigurablePrerequisiteChecker(1);
            case 6:
                return new PackageVersionChecker();
            case 7:
                return new FeatureEligibilityServiceDefs(0);
            case 8:
                return new MinModeDeviceConfig(0);
            case 9:
                return new EventTimeFeatures(0);
            case 10: {
                CollectionBuilder collectionBuilder = new CollectionBuilder((byte[]) null);
                collectionBuilder.add(new ComponentEntry(0));
                ComponentCollection componentCollection = ComponentCollection.copyOf(collectionBuilder.build());
                componentCollection.getClass();
                return componentCollection;
            }
            case 11: {
                DozeController dozeController = DozeControllerImpl.getInstance();
                dozeController.getClass();
                return dozeController;
            }
            case 12: {
                FlagConfigBuilder crashBuilder = CrashConfig.newBuilder();
                crashBuilder.setEnabled(PrimesConfig.INSTANCE.getConfig().crashEnabled());
                return crashBuilder.buildMessage();
            }
            case 13: {
                MemoryConfigBuilder memoryBuilder = MemoryConfig.newBuilder();
                memoryBuilder.setEnabled(PrimesConfig.INSTANCE.getConfig().memoryEnabled());
                return memoryBuilder.build();
            }
            case 14: {
                NetworkConfigBuilder networkBuilder = NetworkConfig.newBuilder();
                networkBuilder.setEnabled(PrimesConfig.INSTANCE.getConfig().networkEnabled());
                return networkBuilder.build();
            }
            case 15: {
                StorageConfigBuilder storageBuilder = StorageConfig.newBuilder();
                storageBuilder.enablement = PrimesConfig.INSTANCE.getConfig().storageEnabled() ? 3 : two;
                return storageBuilder.build();
            }
            case 16: {
                TimerConfigBuilder timerBuilder = TimerConfig.newBuilder();
                timerBuilder.setEnabled(PrimesConfig.INSTANCE.getConfig().timerEnabled());
                return timerBuilder.build();
            }
            case 17:
                return true;
            case 18: {
                FlagConfigBuilder jankBuilder = JankConfig.newBuilder();
                jankBuilder.enablement = PrimesConfig.INSTANCE.getConfig().jankEnabled() ? 3 : two;
                return jankBuilder.build();
            }
            case 19: {
                TraceConfigBuilder traceBuilder = TraceConfig.newBuilder();
                traceBuilder.setEnabled(PrimesConfig.INSTANCE.getConfig().traceEnabled());
                return traceBuilder.build();
            }
            default:
                return new ByteArrayConverter(0);
        }
    }
}
