/*
 * Adapts a platform ActionProvider to the menu-item provider interface inherited from
 * NullableOptionals. Every query and action is forwarded to the wrapped provider. The wrapper also
 * registers itself as that provider's visibility listener, so visibility changes reach the owning
 * menu.
 */
package unnamed;

import android.view.ActionProvider;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

final class ActionProviderWrapper extends NullableOptionals implements ActionProvider.VisibilityListener {
    public static final int DEFAULT_FLAGS = 0;
    public final ActionProvider provider;
    private UpdateCallback listener;

    public ActionProviderWrapper(ActionProvider actionProvider) {
        super(null);
        this.provider = actionProvider;
    }

    @Override
    public final View createActionView(MenuItem item) {
        return this.provider.onCreateActionView(item);
    }

    @Override
    public final void prepareSubMenu(SubMenu subMenu) {
        this.provider.onPrepareSubMenu(subMenu);
    }

    @Override
    public final boolean hasSubMenu() {
        return this.provider.hasSubMenu();
    }

    @Override
    public final boolean isVisible() {
        return this.provider.isVisible();
    }

    @Override
    public final boolean performDefaultAction() {
        return this.provider.onPerformDefaultAction();
    }

    @Override
    public final boolean overridesItemVisibility() {
        return this.provider.overridesItemVisibility();
    }

    @Override
    public final void setVisibilityCallback(UpdateCallback callback) {
        // The callback is stored before the wrapper registers itself. Passing null still registers
        // the wrapper, and later visibility events then do nothing.
        this.listener = callback;
        this.provider.setVisibilityListener(this);
    }

    @Override
    public final void onActionProviderVisibilityChanged(boolean isVisible) {
        // The field is read once into a local, so the null check and the use see the same
        // callback. The callback's item must be a MenuEntry, whose menu is told that item
        // visibility changed.
        UpdateCallback callback = this.listener;
        if (callback != null) {
            MenuEntry menuEntry = (MenuEntry) callback.item;
            menuEntry.menu.onItemVisibilityChanged();
        }
    }
}
