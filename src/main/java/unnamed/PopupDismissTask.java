/*
 * Tears down a contextual popup: it hides the popup's view, dismisses the popup window or
 * refreshes the parent's insets, clears the view and releases the fade animator, then refreshes
 * the root's insets.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.widget.PopupWindow;

final class PopupDismissTask extends AnimatorListenerBase {
    final TaskOwner owner;

    public PopupDismissTask(TaskOwner owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void dismissPopup() {
        PopupHost host = owner.host;
        // Visibility 8 is View.GONE, so the view stops taking layout space before insets are
        // recomputed.
        host.contextView.setVisibility(8);
        PopupWindow popupWindow = host.popup;
        if (popupWindow != null) {
            popupWindow.dismiss();
        } else {
            ViewParent parent = host.contextView.getParent();
            if (parent instanceof View) {
                View parentView = (View) host.contextView.getParent();
                int[] insets = ViewHelper.actionIds;
                parentView.requestApplyInsets();
            }
        }
        host.contextView.clear();
        // The listener is removed before the field is cleared, so the released animator no longer
        // calls any listener.
        host.fadeAnimator.setListener(null);
        host.fadeAnimator = null;
        View anchor = host.rootView;
        int[] insets = ViewHelper.actionIds;
        anchor.requestApplyInsets();
    }
}
