/*
 * Base JobService that builds a ComponentManager lazily. On the first onCreate, it pulls an
 * ExecutorService from the generated component into the executor field of the BatteryFlagService
 * subclass, before the framework's own onCreate runs.
 */
package unnamed;

import android.app.job.JobService;

import com.google.android.apps.turbo.deadline.library.BatteryFlagService;

import java.util.concurrent.ExecutorService;

public abstract class InjectableBatteryFlagService extends JobService implements GeneratedComponentHolder {
    private volatile ComponentManager componentInjector;
    private boolean onInjected;
    private Object lock;
    
    @Override
    public final Object generatedComponent() {
        return this.getInjector().generatedComponent();
    }
    
    public final ComponentManager getInjector() {
        // Double-checked locking: the volatile field makes a manager built by one thread visible
        // to the others, and the inner check stops a second one being built.
        if (this.componentInjector == null) {
            synchronized (this.lock) {
                if (this.componentInjector == null) {
                    this.componentInjector = new ComponentManager(this);
                }
            }
        }
        return this.componentInjector;
    }
    
    @Override
    public final void onCreate() {
        // The flag makes the executor assignment happen only once.
        if (!this.onInjected) {
            this.onInjected = true;
            final Object o = this.generatedComponent();
            ((BatteryFlagService) this).executor = (ExecutorService) ((ServiceComponent) o).appComponent.executorServiceProvider.get();
        }
        super.onCreate();
    }
    
    public InjectableBatteryFlagService() {
        this.lock = new Object();
        this.onInjected = false;
    }
}
