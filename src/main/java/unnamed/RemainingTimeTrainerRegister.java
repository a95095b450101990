/*
 * Schedules or cancels a local personalized-model training job under job id 7. When enabled, it
 * builds trainer options with charging, idle and unmetered-network constraints, fixed plan, input
 * and output file URIs, training mode 3 and a minimum interval. It then starts the task and chains
 * TrainerScheduleTask, which prepares trainer files before requesting the remote step. When
 * disabled, it cancels a pending job 7 if one exists.
 */
package unnamed;

import android.app.job.JobScheduler;
import android.content.Context;
import android.net.Uri;

public final class RemainingTimeTrainerRegister implements TaskRegister {
    public static final GoogleLogger LOG = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/brella/trainer/RemainingTimeCnnModelTrainerRegister");
    /**
     * The plan URI sits inside the same input directory that is used as the trainer input URI.
     */
    private static final Uri TRAINER_INPUT_URI = SharedUtils.fileUri("", "remaining_time_cnn_model_trainer/input");
    private static final Uri LOCAL_PLAN_URI = SharedUtils.fileUri("remaining_time_cnn_model_trainer/input", "local_computation_plan.pb");
    private static final Uri OUTPUT_URI = SharedUtils.fileUri("", "remaining_time_cnn_model_trainer/output");
    private final TaskExecutor taskScheduler;
    private final Context context;
    /**
     * Public so that TrainerScheduleTask can call prepare on it inside the continuation.
     */
    public final TrainerSetup trainer;

    public RemainingTimeTrainerRegister(TaskExecutor taskScheduler, Context context, TrainerSetup trainer) {
        this.taskScheduler = taskScheduler;
        this.context = context;
        this.trainer = trainer;
    }

    @Override
    public final void register() {
        boolean enabled = BatteryEstimatesConfig.isPersonalizeModelEnabled();
        // In the disabled case, a previously scheduled job is cancelled and logged, and nothing
        // new is scheduled.
        if (!enabled) {
            JobScheduler jobScheduler = this.context.getSystemService(JobScheduler.class);
            boolean hasJob = jobScheduler.getPendingJob(7) != null;
            if (hasJob) {
                jobScheduler.cancel(7);
                LOG.atWarning()
                   .withInjectedLogSite("com/google/android/apps/turbo/brella/trainer/RemainingTimeCnnModelTrainerRegister$Companion", "cancelScheduledJobIfNeed", 107, "RemainingTimeCnnModelTrainerRegister.kt")
                   .log("cancelJobScheduledIfNeed jobScheduler.cancel");
            }
            return;
        }

        TrainerOptionsBuilder builder = new TrainerOptionsBuilder();
        builder.setSessionName("remaining_time_cnn_model_trainer");
        // Job id 7 is also the id cancelled in the disabled branch, so the two paths must agree.
        builder.jobId = 7;
        TrainingConstraintsBuilder constraints = new TrainingConstraintsBuilder();
        constraints.requireCharging();
        constraints.requireDeviceIdle();
        constraints.requireUnmeteredNetwork();
        builder.constraints = constraints.build();
        TaskRequest.checkUri(LOCAL_PLAN_URI);
        TaskRequest.checkUri(TRAINER_INPUT_URI);
        TaskRequest.checkUri(OUTPUT_URI);
        // Plan, input and output URIs are set together with the training mode, unlike the
        // evaluator, which uses a population name instead.
        builder.trainingMode = 3;
        builder.planUri = LOCAL_PLAN_URI;
        builder.inputUri = TRAINER_INPUT_URI;
        builder.outputUri = OUTPUT_URI;
        {
            long minIntervalMillis = BatteryEstimatesConfig.getPersonalizeModelTrainingMinimumIntervalMillis();
            builder.interval = new TrainingInterval(0, minIntervalMillis);
        }

        TrainerOptions options = builder.build();
        Context ctx = this.context;
        TaskExecutor scheduler = this.taskScheduler;
        // The same scheduler runs both the start and the continuation.
        PendingTask pending = ResultHolder.startTask(ctx, scheduler, options)
                .continueWith(scheduler, new TrainerScheduleTask(this));
        {
            QueryFunction consumer = new QueryFunction(12);
            // Mode 0 on the forwarder and on the failure listener below selects the trainer
            // variants.
            ResultForwarder mapper = new ResultForwarder(consumer, 0);
            pending.addOnSuccessListener(mapper);
        }
        {
            SchedulingFailureListener on = new SchedulingFailureListener(0);
            pending.addOnFailureListener(on);
        }
    }
}
