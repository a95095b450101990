/*
 * Listener run when the action-mode view's hide animation ends. It hides the view, then either
 * dismisses the popup or re-requests insets on the view's parent. Finally it closes the mode,
 * unhooks and drops the hide animator, and re-requests insets on the decor view.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

final class PopupHideCallback extends ViewAnimatorListener {
    final ActionModeCallbackWrapper this$0;

    public PopupHideCallback(ActionModeCallbackWrapper elementSpecs) {
        super();
        this.this$0 = elementSpecs;
    }

    @Override
    public final void onHidden() {
        DelegateImpl appCompatDelegateImpl = this.this$0.delegate;
        // Visibility 8 is View.GONE, so the view also gives up its layout space.
        appCompatDelegateImpl.actionModeView.setVisibility(8);
        PopupWindow popupWindow = appCompatDelegateImpl.actionModePopup;
        if (popupWindow != null) {
            popupWindow.dismiss();
        } else if (appCompatDelegateImpl.actionModeView.getParent() instanceof View) {
            View parent = (View) appCompatDelegateImpl.actionModeView.getParent();
            int[] insets = ViewInsets.EMPTY_INSETS;
            parent.requestApplyInsets();
        }
        appCompatDelegateImpl.actionModeView.closeMode();
        // hideAnimator must be non-null at this point; it is unhooked from this listener and
        // cleared so it is not used again.
        appCompatDelegateImpl.hideAnimator.setListener(null);
        appCompatDelegateImpl.hideAnimator = null;
        View decorView = appCompatDelegateImpl.decorView;
        int[] insets = ViewInsets.EMPTY_INSETS;
        decorView.requestApplyInsets();
    }
}
