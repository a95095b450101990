/*
 * Makes a new object for the provider's type code on each get call, so callers never share a
 * product. Codes 12 to 19 build config messages whose enablement is read from the shared
 * PrimesConfig instance at call time, so they follow that config's current state. The other listed
 * codes make fixed objects, and any other code falls to the default converter.
 */
package unnamed;

// Unreached part of the R8-merged class ComponentProvider: kinds that no reached code asks for and
// whose products need missing library and flag classes, moved here verbatim (in a nested class of
// the bag's name, so that they still parse). This file stays out of the build.
final class ComponentProviderRest {
  static final class ComponentProvider {
    /**
     * Type code read by get to pick the product. CrashConfigProviderHolder's instance uses 12, the
     * crash config.
     */
    private int type;

    public final Object get() {
        int type = this.type;
        int two = 2;
        switch (type) {
            case 1:
                return new DeviceConfig(null);
            case 5:
                return new ConfigurablePrerequisiteChecker(1);
            case 6:
                return new PackageVersionChecker();
            case 9:
                return new EventTimeFeatures(0);
            // Builds a one-entry collection and copies it. getClass() throws NullPointerException
            // on a null copy before it is returned.
            case 10: {
                CollectionBuilder collectionBuilder = new CollectionBuilder((byte[]) null);
                collectionBuilder.add(new ComponentEntry(0));
                ComponentCollection componentCollection = ComponentCollection.copyOf(collectionBuilder.build());
                componentCollection.getClass();
                return componentCollection;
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
                // Storage and jank set the enablement number directly instead of calling
                // setEnabled: 3 when the config flag is on and 2 (the local two) when it is off.
                storageBuilder.enablement = PrimesConfig.INSTANCE.getConfig().storageEnabled() ? 3 : two;
                return storageBuilder.build();
            }
            case 16: {
                TimerConfigBuilder timerBuilder = TimerConfig.newBuilder();
                timerBuilder.setEnabled(PrimesConfig.INSTANCE.getConfig().timerEnabled());
                return timerBuilder.build();
            }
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
            // Any code without a case, including 0, 2, 3, 4, 7, 8, 11 and 17, yields a
            // ByteArrayConverter of kind 0.
            default:
                return new ByteArrayConverter(0);
        }
    }
  }
}
