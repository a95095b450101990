/*
 * Dispatches to one of three AppManager lambda bodies on a stored CarContextWrapper, picked by an
 * integer mode fixed at construction, as an Action.
 */
package unnamed;

import androidx.car.app.AppManager$1;

public final class AppManagerAction implements Action
{
    public final CarContextWrapper context;
    private final int mode;
    
    public AppManagerAction(final CarContextWrapper context, final int mode) {
        this.mode = mode;
        this.context = context;
    }
    
    @Override
    public final Object perform() {
        // Mode 0 calls the stopLocationUpdates body, mode 1 the onBackPressed body, and any other
        // value, such as 2 or -1, the startLocationUpdates body; perform always returns null.
        final int n = this.mode;
        if (n != 0) {
            final CarContextWrapper context = this.context;
            if (n != 1) {
                AppManager$1._lambda$startLocationUpdates$1(context);
            }
            else {
                AppManager$1._lambda$onBackPressed$0(context);
            }
        }
        else {
            AppManager$1._lambda$stopLocationUpdates$2(this.context);
        }
        return null;
    }
}
