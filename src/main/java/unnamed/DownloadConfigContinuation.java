package unnamed;

import com.google.android.apps.turbo.featureeligibilityservice.tasks.FeatureEligibilityWorker;

public final class DownloadConfigContinuation extends gzj {
    public int label;
    public Object result;
    final FeatureEligibilityWorker worker;

    public DownloadConfigContinuation(FeatureEligibilityWorker worker, gyv continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object b(Object obj) {
        this.result = obj;
        // The resume value is stored and the top bit of label set before re-entering worker.b.
        this.label |= Integer.MIN_VALUE;

        return this.worker.b(this);
    }
}
