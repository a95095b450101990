/*
 * Resumption object for SystemPhenotypeWorker.doWork. invokeSuspend stores the resumed value, sets
 * the top bit of labelState and calls doWork again with this same object.
 */
package unnamed;

import com.google.android.apps.turbo.flagtransmitter.SystemPhenotypeWorker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SystemPhenotypeWorkerContinuation extends ContinuationImpl {

    public Object result;
    public int labelState;
    final SystemPhenotypeWorker worker;

    public SystemPhenotypeWorkerContinuation(SystemPhenotypeWorker worker, Continuation continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelState |= 0x80000000;
        return worker.doWork(this);
    }

}
