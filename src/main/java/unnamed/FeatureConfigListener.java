/*
 * Reacts to device boot and to commit callbacks the same way, by asking the shared
 * FeatureEligibilityDownloadScheduler to schedule a config download.
 */
package unnamed;

public final class FeatureConfigListener implements DeviceBootListener, CommitListener {
    private final FeatureEligibilityDownloadScheduler worker;

    public FeatureConfigListener(FeatureEligibilityDownloadScheduler worker) {
        this.worker = worker;
    }

    @Override
    public final void onDeviceBoot() {
        this.worker.scheduleDownloadConfig();
    }

    @Override
    public final void onCommit() {
        this.worker.scheduleDownloadConfig();
    }
}
