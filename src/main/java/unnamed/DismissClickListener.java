/*
 * Closes the clear-data screen on click, without changing any data or configuration.
 */
package unnamed;

import android.view.View;

import com.google.android.libraries.smartbattery.brightness.cleardata.SSBClearDataActivity;

public final class DismissClickListener implements View.OnClickListener {
    private final SSBClearDataActivity activity;

    public DismissClickListener(SSBClearDataActivity sSBClearDataActivity) {
        this.activity = sSBClearDataActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
