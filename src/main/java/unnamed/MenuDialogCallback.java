/*
 * Links a menu to the dialog that shows it. Clicking an item runs the matching menu item,
 * dismissing the dialog tells the presenter the menu closed, and closing the menu dismisses the
 * dialog. alertDialog and menuPresenter must be set before the dialog delivers events, because
 * onClick, onDismiss and onKey use them without checks.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

final class MenuDialogCallback implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, MenuCallback {
    public MenuDialog alertDialog;
    MenuPresenter menuPresenter;
    public final MenuBuilder menu;

    public MenuDialogCallback(MenuBuilder menu) {
        this.menu = menu;
    }

    @Override // unnamed.MenuCallback
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // When all menus are closing, it dismisses for any menu; otherwise it dismisses only for
        // this callback's own menu.
        if (allMenusAreClosing || menu == this.menu) {
            CompatDialog materialAlertDialogBuilder = alertDialog;
            if (materialAlertDialogBuilder != null) {
                materialAlertDialogBuilder.dismiss();
            }
        }
    }

    @Override // unnamed.MenuCallback
    public final boolean onOpenSubMenu(MenuBuilder subMenu) {
        return false;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The click position indexes the presenter's adapter, so the dialog and the adapter must
        // list items in the same order.
        MenuItemImpl item = ((MenuAdapter) menuPresenter.getAdapter()).getItem(which);
        menu.performItemAction(item, 0);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        MenuPresenter menuPresenter = this.menuPresenter;
        menuPresenter.onCloseMenu(menu, true);
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Key codes 82 and 4 are the Android menu and back keys. A first press with no repeat
        // starts tracking, so that its release can be matched later.
        if (keyCode == 82 || keyCode == 4) {
            if (event.getAction() == 0 && event.getRepeatCount() == 0) {
                Window window = alertDialog.getWindow();
                if (window != null) {
                    View findViewById = window.getDecorView();
                    if (findViewById != null) {
                        KeyEvent.DispatcherState keyDispatcherState = findViewById.getKeyDispatcherState();
                        if (keyDispatcherState != null) {
                            keyDispatcherState.startTracking(event, this);
                            return true;
                        }
                    }
                }
            } else if (event.getAction() != 1 || event.isCanceled()) {
                return menu.performShortcut(keyCode, event, 0);
            } else {
                Window window2 = alertDialog.getWindow();
                if (window2 != null) {
                    View findViewById2 = window2.getDecorView();
                    if (findViewById2 != null) {
                        KeyEvent.DispatcherState keyDispatcherState2 = findViewById2.getKeyDispatcherState();
                        // Only the release of a tracked press closes the menu and the dialog. An
                        // untracked release falls through to the shortcut call at the end.
                        if (keyDispatcherState2 != null && keyDispatcherState2.isTracking(event)) {
                            menu.close(true);
                            dialog.dismiss();
                            return true;
                        }
                    }
                }
            }
        }
        return menu.performShortcut(keyCode, event, 0);
    }
}
