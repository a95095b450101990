package unnamed;

import android.os.Bundle;
import android.os.ResultReceiver;

/**
 * Turns a charging-stage result into one value for the listener. Every path calls complete exactly
 * once, and 0 is the fallback.
 */
final class ChargingStageReceiver extends ResultReceiver {
    final TaskCompleter listener;

    public ChargingStageReceiver(TaskCompleter listener) {
        // With no Handler, onReceiveResult runs on whichever thread sends the result.
        super(null);
        this.listener = listener;
    }

    @Override // android.os.ResultReceiver
    protected final void onReceiveResult(int resultCode, Bundle resultData) {
        // A non-zero result code or a missing bundle falls through to set(0).
        if (resultCode == 0 && resultData != null) {
            String str = resultData.getString("charging_stage", "Inactive");
            int deadlineSeconds = resultData.getInt("deadline_seconds", 0);
            if ("Active".equals(str) || "Enabled".equals(str)) {
                this.listener.complete(deadlineSeconds);
                return;
            }
            // -3 is passed on even when the stage is not active
            if (deadlineSeconds == -3) {
                this.listener.complete(deadlineSeconds);
                return;
            }
        }
        this.listener.complete(0);
    }
}
