/*
 * JobService base for BatteryRelaxationService with lazy, lock-guarded creation of its
 * ComponentManager. On the first onCreate it fills three subclass fields before calling the
 * superclass onCreate: mddUtils from the component's notificationHelper provider, a fresh
 * NullTracker, and an executor from the component's executorServiceProvider.
 */
package unnamed;

import android.app.job.JobService;

import com.google.android.apps.turbo.deadline.library.BatteryRelaxationService;

import java.util.concurrent.ExecutorService;

public abstract class InjectableRelaxationService extends JobService implements GeneratedComponentHolder {
    private volatile ComponentManager componentInjector;
    private boolean onInjected;
    private Object lock;
    
    @Override
    public final Object generatedComponent() {
        return this.getInjector().generatedComponent();
    }
    
    public final ComponentManager getInjector() {
        // Double-checked locking on a volatile field, so at most one ComponentManager is ever
        // assigned and every thread sees it once set.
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
        // Guard against repeated injection; the fields are assigned only on the first pass.
        if (!this.onInjected) {
            this.onInjected = true;
            final Object o = this.generatedComponent();
            final BatteryRelaxationService s = ((BatteryRelaxationService)this);
            final ServiceComponent comp = (ServiceComponent) o;
            s.mddUtils = (MddUtils) comp.component.notificationHelper.get();
            // Created directly with a null argument, not taken from the component like the other
            // two fields.
            s.nullTracker = new NullTracker(null);
            s.executor = (ExecutorService) comp.component.executorServiceProvider.get();
        }
        super.onCreate();
    }
    
    public InjectableRelaxationService() {
        this.lock = new Object();
        this.onInjected = false;
    }
}
