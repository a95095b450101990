/*
 * Holds one lazily created single-thread executor, so queued log jobs run one at a time in
 * submission order.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LogExecutor {
    private static LogExecutor instance;
    public static ExecutorService executor;

    private LogExecutor() {
        executor = Executors.newSingleThreadExecutor();
    }

    public static synchronized void init() {
        synchronized (LogExecutor.class) {
            if (instance == null) {
                instance = new LogExecutor();
            }
        }
    }
}
