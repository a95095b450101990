/*
 * Action that captures a CarAppBinder and a Configuration and, when performed, hands the
 * configuration to the binder's onConfigurationChanged lambda body and returns null.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.car.app.CarAppBinder;

public final class ConfigurationChangeAction implements Action
{
    public final CarAppBinder binder;
    public final Configuration configuration;
    
    public ConfigurationChangeAction(final CarAppBinder binder, final Configuration configuration) {
        this.binder = binder;
        this.configuration = configuration;
    }
    
    @Override
    public final Object perform() {
        this.binder._lambda$onConfigurationChanged$6$androidx_car_app_CarAppBinder(this.configuration);
        return null;
    }
}
