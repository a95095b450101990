/*
 * Dependency provider that returns one of several objects based on a type code fixed at
 * construction. Only codes 0, 2, 3, 4, 7, 8, 11 and 17 are handled here.
 */
package unnamed;

import dagger.internal.Provider;

public final class ComponentProvider implements Provider {
    private final int type;

    public ComponentProvider(int type) {
        this.type = type;
    }

    // Creates the dependency selected by the index given at construction.
    @Override
    public final Object get() {
        int type = this.type;
        switch (type) {
            // Codes 0 and 11 return existing shared instances, checked non-null through getClass.
            // The constructor cases make a new object on every call, and 17 returns boxed true.
            case 0: {
                SharedState sharedState = SharedState.INSTANCE;
                sharedState.getClass();
                return sharedState;
            }
            case 2:
                return new ChargeSessionsDumper();
            case 3:
                return new LearnedCapacityDumper();
            case 4:
                return new SourceMatcher(0);
            case 7:
                return new FeatureEligibilityServiceDefs(0);
            case 8:
                return new MinModeDeviceConfig(0);
            case 11: {
                DozeController dozeController = DozeControllerImpl.getInstance();
                dozeController.getClass();
                return dozeController;
            }
            case 17:
                return true;
            default:
                // Any other code, such as 5, fails with an IllegalStateException naming that code.
                throw new IllegalStateException("kind " + type + " is in ComponentProviderRest");
        }
    }
}
