/*
 * Process-wide TaskExecutor singleton that delegates to a DefaultTaskExecutor. getInstance builds
 * it once with double-checked locking. MAIN_THREAD_EXECUTOR is a mode 0 DispatchExecutor, so it
 * forwards tasks to that delegate's thread pool.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadTaskExecutor extends TaskExecutor
{
    public static final Executor MAIN_THREAD_EXECUTOR;
    /**
     * Volatile so the unlocked read in getInstance never sees a partly built instance.
     */
    private static volatile MainThreadTaskExecutor sInstance;
    private final TaskExecutor mDefaultTaskExecutor;
    public final TaskExecutor mDelegate;
    
    static {
        MAIN_THREAD_EXECUTOR = new DispatchExecutor(0);
    }
    
    private MainThreadTaskExecutor() {
        this.mDefaultTaskExecutor = new DefaultTaskExecutor();
        this.mDelegate = this.mDefaultTaskExecutor;
    }
    
    public static MainThreadTaskExecutor getInstance() {
        if (MainThreadTaskExecutor.sInstance == null) {
            synchronized (MainThreadTaskExecutor.class) {
                // The second check inside the lock stops two racing threads from each creating an
                // instance.
                if (MainThreadTaskExecutor.sInstance == null) {
                    MainThreadTaskExecutor.sInstance = new MainThreadTaskExecutor();
                }
            }
        }
        return MainThreadTaskExecutor.sInstance;
    }
    
    public final boolean isMainThread() {
        // True only when called on the thread that runs the main Looper.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
