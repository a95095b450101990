/*
 * Turns a charging-status result into a single int for the callback: the deadline seconds while
 * the stage is active or enabled, -3 passed through as is, and 0 otherwise.
 */
package unnamed;

import android.os.Bundle;
import android.os.ResultReceiver;

final class ChargingStatusReceiver extends ResultReceiver {
    final IntResultCallback callback;

    public ChargingStatusReceiver(final IntResultCallback callback) {
        super(null);
        this.callback = callback;
    }

    @Override
    protected final void onReceiveResult(final int n, final Bundle bundle) {
        if (n == 0 && bundle != null) {
            final String string = bundle.getString("charging_stage", "Inactive");
            final int int1 = bundle.getInt("deadline_seconds", 0);
            if ("Active".equals(string) || "Enabled".equals(string)) {
                this.callback.onResult(int1);
                return;
            }
            if (int1 == -3) {
                this.callback.onResult(-3);
                return;
            }
        }
        // Reached for a non-zero code, a null bundle, or any other stage with a deadline other
        // than -3; for example, "Inactive" with 120 gives 0.
        this.callback.onResult(0);
    }
}
