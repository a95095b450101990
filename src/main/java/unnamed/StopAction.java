/*
 * Action whose perform calls the captured CarAppBinder's onAppStop lambda body and returns null.
 */
package unnamed;

import androidx.car.app.CarAppBinder;

public final class StopAction implements Action
{
    public final CarAppBinder binder;
    
    public StopAction(final CarAppBinder binder) {
        this.binder = binder;
    }
    
    @Override
    public final Object perform() {
        this.binder._lambda$onAppStop$4$androidx_car_app_CarAppBinder();
        return null;
    }
}
