/*
 * Enqueues a one-time FeatureEligibilityWorker run to download feature eligibility config, using
 * network constraints built once in the static initializer and a fixed unique work name.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.turbo.featureeligibilityservice.tasks.FeatureEligibilityWorker;

public final class FeatureEligibilityDownloadScheduler {
    /**
     * Shared by every request; built once when the class loads.
     */
    private static final WorkConstraints DOWNLOAD_CONSTRAINTS;
    private final Context context;

    static {
        WorkConstraintsBuilder constraintsBuilder = new WorkConstraintsBuilder();
        constraintsBuilder.setRequiredNetworkType(2);
        DOWNLOAD_CONSTRAINTS = constraintsBuilder.build();
    }

    public FeatureEligibilityDownloadScheduler(Context context) {
        this.context = context;
    }

    public final void scheduleDownloadConfig() {
        WorkRequestBuilder requestBuilder = new OneTimeWorkBuilder(FeatureEligibilityWorker.class);
        requestBuilder.setConstraints(DOWNLOAD_CONSTRAINTS);
        requestBuilder.addTag("feature_eligibility_download_config_tag");
        WorkRequest workRequest = requestBuilder.build();
        // Each call submits through enqueueUniqueWork under the same name, while the tag is set
        // separately on the request.
        WorkManager.getInstance(this.context).enqueueUniqueWork("feature_eligibility_download_config", workRequest);
    }
}
