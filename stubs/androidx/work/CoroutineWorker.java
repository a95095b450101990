// Stand-in for WorkManager's CoroutineWorker: a worker whose work is a suspend function, run on
// Dispatchers.Default while the background thread that started it waits for its result.
package androidx.work;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import unnamed.WorkerBase;

public abstract class CoroutineWorker extends WorkerBase {
    public CoroutineWorker(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    public abstract Object doWork(Continuation<? super Result> continuation);

    @Override
    public final Result startWork() throws InterruptedException {
        return (Result) BuildersKt.runBlocking(Dispatchers.getDefault(), (scope, continuation) -> doWork((Continuation) continuation));
    }
}
