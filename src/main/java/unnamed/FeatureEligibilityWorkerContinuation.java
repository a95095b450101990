/*
 * Resumption object for FeatureEligibilityWorker.doWork. invokeSuspend records the resumed value,
 * sets the top bit of labelState and calls doWork again with this same object.
 */
package unnamed;

import com.google.android.apps.turbo.featureeligibilityservice.tasks.FeatureEligibilityWorker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FeatureEligibilityWorkerContinuation extends ContinuationImpl {

    public Object result;
    public int labelState;
    final FeatureEligibilityWorker worker;

    public FeatureEligibilityWorkerContinuation(FeatureEligibilityWorker worker, Continuation continuation) {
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
