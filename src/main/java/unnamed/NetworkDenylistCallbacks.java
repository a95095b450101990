/*
 * Forwards lifecycle events to the network denylist manager. Boot completion and refresh always
 * rebuild the denylist, and reset rebuilds it only when the network denylist lever is disabled.
 */
package unnamed;

public final class NetworkDenylistCallbacks implements BootCompletedListener, Refreshable, Resettable {
    private final NetworkDenylistManager denylistController;

    private static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/devicehealthlevers/networkdenylist/NetworkDenylistCallbacks");

    public NetworkDenylistCallbacks(NetworkDenylistManager denylistController) {
        this.denylistController = denylistController;
    }

    @Override
    public final void onBootCompleted() {
        LOGGER.atInfo().withInjectedLogSite("com/google/android/apps/turbo/devicehealthlevers/networkdenylist/NetworkDenylistCallbacks", "onBootCompleted", 21, "NetworkDenylistCallbacks.kt").log("onBootCompleted()");
        this.denylistController.refreshDenylist();
    }

    @Override
    public final void refresh() {
        // The log text names a package-replaced event even though this is the refresh callback.
        LOGGER.atInfo().withInjectedLogSite("com/google/android/apps/turbo/devicehealthlevers/networkdenylist/NetworkDenylistCallbacks", "onPackageReplaced", 26, "NetworkDenylistCallbacks.kt").log("onPackageReplaced()");
        this.denylistController.refreshDenylist();
    }

    @Override
    public final void reset() {
        LOGGER.atInfo().withInjectedLogSite("com/google/android/apps/turbo/devicehealthlevers/networkdenylist/NetworkDenylistCallbacks", "onCommitted", 31, "NetworkDenylistCallbacks.kt").log("onCommitted()");
        // When the lever is enabled, reset logs and does nothing else.
        if (!DeviceHealthLevers.isNetworkDenylistLeverEnabled()) {
            this.denylistController.refreshDenylist();
        }
    }
}
