package unnamed;

/** Background work of DozeSettingsUpdater (kind 11): applies the doze setting flag if it changed. */
final class DozeUpdateTask implements Runnable {
    private final DozeSettingsUpdater updater;

    DozeUpdateTask(DozeSettingsUpdater updater, int kind, Object unused) {
        this.updater = updater;
    }

    @Override
    public void run() {
        updater.dozeController.applyDozeSetting(updater.context, false);
    }
}
