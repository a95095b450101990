/*
 * Forwards lifecycle events to the dynamic power brain manager by clearing its per-source
 * maintenance preferences. Boot completion and refresh always clear them. reset clears them only
 * when the dynamic powerbrain lever is off.
 */
package unnamed;

public final class PowerBrainCallbacks
        implements BootCompletedListener, Refreshable, Resettable {
    private final DynamicPowerBrainManager manager;
    private static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/devicehealthlevers/dynamicpowerbrain/DynamicPowerbrainCallbacks");

    public PowerBrainCallbacks(DynamicPowerBrainManager dynamicPowerBrainController) {
        this.manager = dynamicPowerBrainController;
    }

    @Override
    public final void onBootCompleted() {
        LOGGER.atInfo().withInjectedLogSite("com/google/android/apps/turbo/devicehealthlevers/dynamicpowerbrain/DynamicPowerbrainCallbacks", "onBootCompleted", 17, "DynamicPowerbrainCallbacks.kt").log("onBootCompleted()");
        this.manager.resetState();
    }

    @Override
    public final void refresh() {
        LOGGER.atInfo().withInjectedLogSite("com/google/android/apps/turbo/devicehealthlevers/dynamicpowerbrain/DynamicPowerbrainCallbacks", "onPackageReplaced", 22, "DynamicPowerbrainCallbacks.kt").log("onPackageReplaced()");
        this.manager.resetState();
    }

    @Override
    public final void reset() {
        // The lever flag is read once for the log and once more for the check below, so the logged
        // value and the branch taken come from separate reads.
        LOGGER.atInfo().withInjectedLogSite("com/google/android/apps/turbo/devicehealthlevers/dynamicpowerbrain/DynamicPowerbrainCallbacks", "onCommitted", 29, "DynamicPowerbrainCallbacks.kt").log("onCommitted() dynamicPowerbrainLeverEnabled: %s", DeviceHealthLevers.isDynamicPowerbrainLeverEnabled());
        // With the lever enabled, reset keeps existing per-source maintenance keys.
        if (!DeviceHealthLevers.isDynamicPowerbrainLeverEnabled()) {
            this.manager.resetState();
        }
    }
}
