// Stand-in for WorkManager's WorkerFactory: makes the worker for a worker class name. When it answers
// null, WorkManager makes the worker through its (Context, WorkerParameters) constructor.
package unnamed;

import android.content.Context;
import androidx.work.WorkerParameters;

public abstract class WorkerFactory {
    public abstract WorkerBase createWorker(Context appContext, String workerClassName, WorkerParameters params);

    final WorkerBase createWorkerWithDefaultFallback(Context appContext, String workerClassName, WorkerParameters params)
            throws ReflectiveOperationException {
        WorkerBase worker = createWorker(appContext, workerClassName, params);
        if (worker != null) {
            return worker;
        }
        return (WorkerBase) Class.forName(workerClassName).getConstructor(Context.class, WorkerParameters.class)
                .newInstance(appContext, params);
    }
}
