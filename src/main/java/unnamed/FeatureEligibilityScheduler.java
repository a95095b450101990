/*
 * Enqueues a one-time FeatureEligibilityWorker run, tagged and uniquely named for the config
 * download.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.turbo.featureeligibilityservice.tasks.FeatureEligibilityWorker;

public final class FeatureEligibilityScheduler {
    /**
     * Network constraint built once at class load and reused by every request this class enqueues.
     */
    private static final WorkConstraints constraints;

    private final Context context;

    static {
        WorkConstraintsBuilder constraintsBuilder = new WorkConstraintsBuilder();
        constraintsBuilder.setRequiredNetworkType(2);
        constraints = constraintsBuilder.build();
    }

    public FeatureEligibilityScheduler(Context context) {
        this.context = context;
    }

    public final void schedule() {
        WorkRequestBuilder jobBuilder = new OneTimeWorkBuilder(FeatureEligibilityWorker.class);

        jobBuilder.setConstraints(constraints);
        jobBuilder.addTag("feature_eligibility_download_config_tag");

        WorkRequest batchState = jobBuilder.build();
        // Each call builds a new request and enqueues it under the same unique name.
        WorkManager.getInstance(this.context).enqueueUniqueWork("feature_eligibility_download_config", batchState);
    }

}
