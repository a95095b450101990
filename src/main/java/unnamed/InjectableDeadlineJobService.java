/*
 * JobService base for DeadlineUpdateJobService that creates its ComponentManager on first use. Its
 * first onCreate copies an ExecutorService from the generated component's appComponent provider
 * into the subclass's executor field, then calls the superclass onCreate.
 */
package unnamed;

import android.app.job.JobService;

import com.google.android.apps.turbo.deadline.library.DeadlineUpdateJobService;

import java.util.concurrent.ExecutorService;

public abstract class InjectableDeadlineJobService extends JobService implements GeneratedComponentHolder {
    private volatile ComponentManager componentInjector;
    private boolean onInjected;
    private Object lock;
    
    @Override
    public final Object generatedComponent() {
        return this.getInjector().generatedComponent();
    }
    
    public final ComponentManager getInjector() {
        // The volatile read skips locking once the manager exists; the second null check under
        // lock keeps racing threads from each creating one.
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
        // The flag ensures the injection runs once per instance, even if onCreate runs again.
        if (!this.onInjected) {
            this.onInjected = true;
            final Object o = this.generatedComponent();
            ((DeadlineUpdateJobService) this).executor = (ExecutorService) ((ServiceComponent) o).appComponent.executorServiceProvider.get();
        }
        super.onCreate();
    }
    
    public InjectableDeadlineJobService() {
        this.lock = new Object();
        this.onInjected = false;
    }
}
