/*
 * Menu callback pair: item selection returns a boolean, and opening notifies.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onMenuOpened(MenuModel menu);
}
