// Stand-in for WorkManager's ListenableWorker: a unit of work that WorkManager runs on its background
// executor and that answers a Result (success, failure or retry).
package unnamed;

import android.content.Context;
import androidx.work.WorkerParameters;
import java.util.concurrent.Executor;

public abstract class WorkerBase {
    private final Context appContext;
    private final WorkerParameters params;

    public WorkerBase(Context appContext, WorkerParameters params) {
        this.appContext = appContext;
        this.params = params;
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    public final int getRunAttemptCount() {
        return params.getRunAttemptCount();
    }

    public Executor getBackgroundExecutor() {
        return params.getBackgroundExecutor();
    }

    /** Runs the work on the calling (background) thread and answers its result. */
    public abstract Result startWork() throws Exception;

    /** What a run ends with. */
    public abstract static class Result {
        public static Result success() {
            return new WorkerSuccessResult();
        }

        public static Result failure() {
            return new WorkerFailureResult();
        }

        public static Result retry() {
            return new WorkerRetryResult();
        }
    }
}
