/*
 * Executor that runs each task on the shared four-thread pool of the MainThreadTaskExecutor
 * singleton when mode is 0, and on a fresh thread per task for any other mode.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DispatchExecutor implements Executor
{
    private final int mode;
    
    public DispatchExecutor(final int mode) {
        this.mode = mode;
    }
    
    @Override
    public final void execute(final Runnable runnable) {
        if (this.mode != 0) {
            new Thread(runnable).start();
        }
        else {
            ((DefaultTaskExecutor)MainThreadTaskExecutor.getInstance().mDelegate).threadPool.execute(runnable);
        }
    }
}
