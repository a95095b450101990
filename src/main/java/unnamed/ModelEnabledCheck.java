/*
 * Adapts PrefsStore to ModelState by asking prefsStore.isActive whether the model is enabled.
 */
package unnamed;

final class ModelEnabledCheck implements ModelState {
    private final PrefsStore flags;

    public ModelEnabledCheck(PrefsStore prefsStore) {
        this.flags = prefsStore;
    }

    @Override
    public final boolean isModelEnabled() {
        PrefsStore prefsStore = this.flags;
        int i = UpdateOfflineModelTask.RESULT_OK;
        return prefsStore.isActive();
    }
}
