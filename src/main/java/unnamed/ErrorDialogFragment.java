/*
 * Shows a dialog the owner supplies and forwards cancels to an optional listener. With no dialog
 * set it turns off dialog display and falls back to an empty AlertDialog built at most once per
 * fragment.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public final class ErrorDialogFragment extends DialogFragment {
    /**
     * Set by the owner before showing; read in onCreateDialog.
     */
    public Dialog dialog = null;
    public DialogInterface.OnCancelListener cancelListener = null;
    private Dialog defaultDialog;

    public ErrorDialogFragment() {
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // A null listener makes cancel a no-op.
        DialogInterface.OnCancelListener onCancelListener = cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog;
        dialog = this.dialog;
        if (dialog == null) {
            // Without a supplied dialog the fragment is not shown as a dialog, yet this method
            // still returns a Dialog.
            setShowsDialog(false);
            if (defaultDialog == null) {
                Activity activity = getActivity();
                // getActivity() is null while detached; the check runs before the builder would
                // use it.
                Preconditions.checkNotNull(activity);
                defaultDialog = new AlertDialog.Builder(activity).create();
            }
            dialog = defaultDialog;
        }
        return dialog;
    }
}
