/*
 * TaskExecutor holding a fixed pool of four worker threads made by NamedThreadFactory, a lock
 * object and a main Handler field that starts null.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DefaultTaskExecutor extends TaskExecutor
{
    /**
     * Volatile so a handler stored by one thread is seen by other threads without locking.
     */
    public volatile Handler mainHandler;
    public final Object mLock;
    public final ExecutorService threadPool;
    
    public DefaultTaskExecutor() {
        this.mLock = new Object();
        this.threadPool = Executors.newFixedThreadPool(4, new NamedThreadFactory(1, null));
    }
}
