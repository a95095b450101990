/*
 * Action whose perform calls the captured CarAppBinder's onAppStart lambda body and returns null.
 */
package unnamed;

import androidx.car.app.CarAppBinder;

public final class StartAction implements Action
{
    public final CarAppBinder binder;
    
    public StartAction(final CarAppBinder binder) {
        this.binder = binder;
    }
    
    @Override
    public final Object perform() {
        this.binder._lambda$onAppStart$1$androidx_car_app_CarAppBinder();
        return null;
    }
}
