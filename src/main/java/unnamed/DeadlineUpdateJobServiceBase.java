package unnamed;

import android.app.job.JobService;

import com.google.android.apps.turbo.deadline.library.DeadlineUpdateJobService;

import java.util.concurrent.ExecutorService;

/**
 * Casts this to DeadlineUpdateJobService during injection, so that class must be the one extending
 * this base.
 */
public abstract class DeadlineUpdateJobServiceBase extends JobService implements GeneratedComponentHolder {
    private volatile ComponentManager component;
    private final Object lock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ComponentManager componentManager() {
        // Double-checked creation. The volatile field makes the unlocked first read see a fully
        // built manager.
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
        // Injects the executor once, before super.onCreate runs.
        if (!this.injected) {
            this.injected = true;
            ((DeadlineUpdateJobService) this).executor = (ExecutorService) ((ServiceComponent) generatedComponent()).appComponent.executorServiceProvider.get();
        }
        super.onCreate();
    }
}
