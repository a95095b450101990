/*
 * Shows a confirmation dialog when its view is clicked. OK hands over to ClearDataConfirmListener,
 * which clears the app's data; Cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.google.android.apps.turbo.cleardata.ClearDataActivity;

public final class ClearDataClickListener implements View.OnClickListener {
    private final ClearDataActivity activity;

    public ClearDataClickListener(ClearDataActivity clearDataActivity) {
        activity = clearDataActivity;
    }

    @Override
    public final void onClick(View view) {
        final ClearDataActivity clearDataActivity = activity;
        // The dialog is built on the clicked view's context rather than on the activity field.
        Context context = view.getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The title and message come from string resources given by their numeric ids.
        builder.setTitle(2131886096);
        builder.setMessage(2131886097);
        ClearDataConfirmListener clearDataConfirmListener = new ClearDataConfirmListener(clearDataActivity);
        builder.setPositiveButton(android.R.string.ok, clearDataConfirmListener);
        // With a null listener, Cancel just dismisses the dialog.
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.create().show();

    }
}
