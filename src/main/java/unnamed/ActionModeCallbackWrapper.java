/*
 * Adapts an action mode callback that takes SupportActionMode objects so it can drive a framework
 * ActionMode.Callback. Every method casts the wrapped callback to FrameworkCallbackWrapper, wraps
 * the action mode, and the menu or item where there is one, into framework types, then forwards
 * the call. Destroy also resets the host WindowDelegate. It cancels a pending popup show, fades
 * the action mode view to transparent, clears the host's active mode and asks the sub-decor to
 * reapply insets. Prepare asks for inset reapplication before it forwards.
 */
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

final class ActionModeCallbackWrapper implements ActionModeCallback {
    /**
     * Package-visible so that PopupHideCallback, which receives this wrapper, can reach the host.
     */
    final WindowDelegate host;
    private final ActionModeCallback wrapped;

    public ActionModeCallbackWrapper(WindowDelegate host, ActionModeCallback wrapped) {
        this.host = host;
        this.wrapped = wrapped;
    }

    @Override
    public final void onDestroyActionMode(SupportActionMode actionMode) {
        // The wrapped callback must be a FrameworkCallbackWrapper; any other implementation throws
        // ClassCastException here, in every method.
        FrameworkCallbackWrapper callbackWrapper = (FrameworkCallbackWrapper) this.wrapped;
        // The client hears of the destroy before the host state below is reset.
        callbackWrapper.callback.onDestroyActionMode(callbackWrapper.wrapActionMode(actionMode));
        WindowDelegate delegate = this.host;
        if (delegate.actionModePopup != null) {
            // Removing the queued show runnable stops the popup from appearing after the mode has
            // already ended.
            delegate.window.getDecorView().removeCallbacks(delegate.showActionModePopup);
        }
        if (delegate.actionModeView != null) {
            // Any earlier fade is ended before the new fade-out replaces it in fadeAnimation.
            delegate.endFadeAnimation();
            Buffer2 animator = ViewHelpers.animate(delegate.actionModeView);
            animator.alpha(0.0f);
            delegate.fadeAnimation = animator;
            delegate.fadeAnimation.setListener(new PopupHideCallback(this));
        }
        // Cleared before the insets are reapplied and onActionModeEnded runs, so both see no
        // active mode.
        delegate.actionMode = null;
        View view = delegate.subDecor;
        int[] ids = ViewHelpers.sharedIds;
        view.requestApplyInsets();
        delegate.onActionModeEnded();
    }

    @Override
    public final boolean onActionItemClicked(SupportActionMode actionMode, MenuItem menuItem) {
        FrameworkCallbackWrapper callbackWrapper = (FrameworkCallbackWrapper) this.wrapped;
        ActionMode frameworkMode = callbackWrapper.wrapActionMode(actionMode);
        // The item must be an InternalMenuItem, or the cast fails.
        MenuItemWrapper menuItemWrapper = new MenuItemWrapper(callbackWrapper.context, (InternalMenuItem) menuItem);
        return callbackWrapper.callback.onActionItemClicked(frameworkMode, menuItemWrapper);
    }

    @Override
    public final boolean onCreateActionMode(SupportActionMode actionMode, Menu menu) {
        FrameworkCallbackWrapper callbackWrapper = (FrameworkCallbackWrapper) this.wrapped;
        return callbackWrapper.callback.onCreateActionMode(callbackWrapper.wrapActionMode(actionMode), callbackWrapper.wrapMenu(menu));
    }

    @Override
    public final void onPrepareActionMode(SupportActionMode actionMode, Menu menu) {
        View view = this.host.subDecor;
        int[] ids = ViewHelpers.sharedIds;
        // Insets are requested before the client prepares the menu.
        view.requestApplyInsets();
        FrameworkCallbackWrapper callbackWrapper = (FrameworkCallbackWrapper) this.wrapped;
        callbackWrapper.callback.onPrepareActionMode(callbackWrapper.wrapActionMode(actionMode), callbackWrapper.wrapMenu(menu));
    }
}
