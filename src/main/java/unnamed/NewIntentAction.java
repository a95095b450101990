/*
 * Action that, when performed, passes the captured Intent to the captured CarAppBinder's
 * onNewIntent lambda body and returns null.
 */
package unnamed;

import android.content.Intent;

import androidx.car.app.CarAppBinder;

public final class NewIntentAction implements Action
{
    public final CarAppBinder binder;
    public final Intent intent;
    
    public NewIntentAction(final CarAppBinder binder, final Intent intent) {
        this.binder = binder;
        this.intent = intent;
    }
    
    @Override
    public final Object perform() {
        this.binder._lambda$onNewIntent$5$androidx_car_app_CarAppBinder(this.intent);
        return null;
    }
}
