/*
 * A job service base that builds one ComponentManager when first asked. It uses that component's
 * app component to give BatteryRelaxationService its clock and executor service on the first
 * onCreate.
 */
package unnamed;

import android.app.job.JobService;

import com.google.android.apps.turbo.deadline.library.BatteryRelaxationService;

import java.time.Clock;
import java.util.concurrent.ExecutorService;

public abstract class BatteryRelaxationServiceBase extends JobService implements GeneratedComponentHolder {
    private volatile ComponentManager component;
    private final Object lock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ComponentManager componentManager() {
        // The volatile read skips the lock once the component exists. The second check inside the
        // lock keeps racing threads from building two ComponentManagers.
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = new ComponentManager(this);
                }
            }
        }
        return this.component;
    }

    @Override
    public final void onCreate() {
        // The flag stops a repeated onCreate on the same instance from replacing the injected
        // clock, logger and executor.
        if (!this.injected) {
            this.injected = true;
            // Injects once, before super.onCreate. atomLogger is a new LearnedCapacityAtomLogger
            // per service instance and does not come from the component.
            ComponentImpl appComponent = ((ServiceComponent) generatedComponent()).appComponent;
            ((BatteryRelaxationService) this).clock = (Clock) appComponent.clockProvider.get();
            ((BatteryRelaxationService) this).atomLogger = new LearnedCapacityAtomLogger();
            ((BatteryRelaxationService) this).executorService = (ExecutorService) appComponent.executorServiceProvider.get();
        }
        super.onCreate();
    }
}
