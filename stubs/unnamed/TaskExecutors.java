// Stand-in for GMS's TaskExecutors: the main-thread executor task listeners use by default, and
// the executor that runs a listener on the thread completing the task.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);
    public static final Executor IMMEDIATE = Runnable::run;

    private TaskExecutors() {
    }
}
