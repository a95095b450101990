/*
 * Caches wrappers that adapt action-mode objects and menus for the Android framework callback,
 * creating each one lazily with the stored context. getActionMode keeps one ActionModeImpl per
 * action-mode object in a list. getMenuWrapper keeps one MenuWrapper per menu in a map. Repeated
 * calls with the same key therefore return the same wrapper instance.
 */
package unnamed;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;
import android.util.ArrayMap;

public final class ActionModeWrapper implements ActionModeCallback {
    public final ActionMode.Callback callback;
    public final Context context;
    /**
     * Holds ActionModeImpl wrappers, searched linearly by key identity; entries are only ever
     * added here, never removed.
     */
    final ArrayList actionModes;
    /**
     * Maps each original Menu to its MenuWrapper, so one menu always yields the same wrapper
     * object.
     */
    final ArrayMap menuMap;

    public ActionModeWrapper(Context context, ActionMode.Callback callback) {
        this.context = context;
        this.callback = callback;
        this.actionModes = new ArrayList();
        this.menuMap = new ArrayMap();
    }

    /**
     * Compares keys by reference (==), not equals, and skips null slots. If nothing matches, a new
     * ActionModeImpl is appended and returned, so the list grows by one entry per distinct object.
     */
    public final ActionMode getActionMode(ActionModeObject actionModeObject) {
        ActionModeImpl actionModeImpl;
        ArrayList arrayList = this.actionModes;
        int size = arrayList.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                Context context = this.context;
                actionModeImpl = new ActionModeImpl(context, actionModeObject);
                arrayList.add(actionModeImpl);
                break;
            }
            actionModeImpl = (ActionModeImpl) arrayList.get(i);
            if (actionModeImpl != null && actionModeImpl.key == actionModeObject) {
                break;
            }
            i++;
        }
        return actionModeImpl;
    }

    public final Menu getMenuWrapper(Menu menu) {
        ArrayMap arrayMap = this.menuMap;
        Menu wrappedMenu = (Menu) arrayMap.get(menu);
        if (wrappedMenu == null) {
            Context context = this.context;
            // The cast requires the incoming menu to be a MenuImpl; any other Menu type throws
            // ClassCastException on its first lookup and nothing is cached.
            wrappedMenu = new MenuWrapper(context, (MenuImpl) menu);
            arrayMap.put(menu, wrappedMenu);
        }
        return wrappedMenu;
    }

    @Override // unnamed.ActionModeCallback
    public final void onDestroy(ActionModeObject actionModeObject) {
        throw null;
    }

    @Override // unnamed.ActionModeCallback
    public final boolean onActionItemClicked(ActionModeObject actionModeObject, MenuItem menuItem) {
        throw null;
    }

    @Override // unnamed.ActionModeCallback
    public final boolean onCreate(ActionModeObject actionModeObject, Menu menu) {
        throw null;
    }

    @Override // unnamed.ActionModeCallback
    public final void onPrepare(ActionModeObject actionModeObject, Menu menu) {
        throw null;
    }
}
