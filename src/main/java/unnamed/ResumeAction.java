/*
 * Action whose perform calls the captured CarAppBinder's onAppResume lambda body and returns null.
 */
package unnamed;

import androidx.car.app.CarAppBinder;

public final class ResumeAction implements Action
{
    public final CarAppBinder binder;
    
    public ResumeAction(final CarAppBinder binder) {
        this.binder = binder;
    }
    
    @Override
    public final Object perform() {
        this.binder._lambda$onAppResume$2$androidx_car_app_CarAppBinder();
        return null;
    }
}
