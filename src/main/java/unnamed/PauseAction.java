/*
 * Action whose perform calls the captured CarAppBinder's onAppPause lambda body and returns null.
 */
package unnamed;

import androidx.car.app.CarAppBinder;

public final class PauseAction implements Action
{
    public final CarAppBinder binder;
    
    public PauseAction(final CarAppBinder binder) {
        this.binder = binder;
    }
    
    @Override
    public final Object perform() {
        this.binder._lambda$onAppPause$3$androidx_car_app_CarAppBinder();
        return null;
    }
}
