package unnamed;

import android.content.Context;

import com.google.android.apps.turbo.featureeligibilityservice.tasks.FeatureEligibilityWorker;

public final class FeatureEligibilityDownloadScheduler {
    private static final amz DOWNLOAD_CONSTRAINTS;
    private final Context context;

    static {
        amx constraintsBuilder = new amx();
        constraintsBuilder.b(2);
        DOWNLOAD_CONSTRAINTS = constraintsBuilder.a();
    }

    public FeatureEligibilityDownloadScheduler(Context context) {
        this.context = context;
    }

    public final void scheduleDownloadConfig() {
        aob requestBuilder = new anr(FeatureEligibilityWorker.class);
        requestBuilder.c(DOWNLOAD_CONSTRAINTS);
        requestBuilder.b("feature_eligibility_download_config_tag");
        gtr workRequest = requestBuilder.d();
        // Every call enqueues under the same name, feature_eligibility_download_config, and the
        // request is also tagged with feature_eligibility_download_config_tag.
        nn.j(this.context).b("feature_eligibility_download_config", workRequest);
    }
}
