package unnamed;

import com.google.android.apps.turbo.featureeligibilityservice.tasks.FeatureEligibilityWorker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DownloadConfigContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    final FeatureEligibilityWorker worker;

    public DownloadConfigContinuation(FeatureEligibilityWorker worker, Continuation continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resume value is stored and the top bit of label set before re-entering worker.doWork.
        this.label |= Integer.MIN_VALUE;

        return this.worker.doWork(this);
    }
}
