package unnamed;

import com.google.android.apps.turbo.batteryevent.BatteryEventUpdateReceiver;

/**
 * Work a battery event broadcast hands to the background executor. Kind 8, the only one the
 * receiver submits, updates the stored battery events.
 */
public final class UpdateTask implements Runnable {
    private final BatteryEventUpdateReceiver receiver;
    private final int kind;

    public UpdateTask(BatteryEventUpdateReceiver receiver, int kind, Object unused) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 8) {
            throw new IllegalStateException("Unknown battery event task " + kind);
        }
        BatteryEventUpdater updater = receiver.settingsStore;
        if (updater == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("settingsStore");
        }
        updater.update();
    }
}
