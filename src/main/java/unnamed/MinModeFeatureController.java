/*
 * Holds a ClientWrapper owner and a MinModeDeviceConfig. The constructor throws a
 * NullPointerException through getClass if either is null.
 */
package unnamed;

public final class MinModeFeatureController {
    public final MinModeDeviceConfig deviceConfig;
    public final ClientWrapper owner;

    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/minmode/MinModeFeatureControllerImpl");

    public MinModeFeatureController(ClientWrapper owner, MinModeDeviceConfig deviceConfig) {
        owner.getClass();
        deviceConfig.getClass();
        this.owner = owner;
        this.deviceConfig = deviceConfig;
    }
}
