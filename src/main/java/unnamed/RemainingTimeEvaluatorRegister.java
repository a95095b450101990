/*
 * Schedules or cancels a personalized-model evaluation job under job id 8. When the eval flag is
 * on and a population name is set, it builds trainer options with charging, idle and
 * unmetered-network constraints and a minimum interval. It then starts the task and attaches
 * listeners that log the scheduling result or failure. Otherwise it cancels any pending job with
 * that id, so a disabled config stops earlier schedules.
 */
package unnamed;

import android.app.job.JobScheduler;
import android.content.Context;
import android.text.TextUtils;

public final class RemainingTimeEvaluatorRegister implements TaskRegister {
    public static final GoogleLogger LOG = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/brella/trainer/RemainingTimeCnnModelEvaluatorRegister");
    private final TaskExecutor taskScheduler;
    private final Context context;

    public RemainingTimeEvaluatorRegister(TaskExecutor taskScheduler, Context context) {
        this.taskScheduler = taskScheduler;
        this.context = context;
    }

    @Override
    public final void register() {
        // Both conditions are required; a null or empty population name counts as disabled, just
        // like the flag being off.
        if (BatteryEstimatesConfig.isPersonalizeModelEvalEnabled()
                && !TextUtils.isEmpty(BatteryEstimatesConfig.getFederatedLearningPersonalizeEvalPopulationName())) {
            Context ctx = this.context;
            TaskExecutor scheduler = this.taskScheduler;

            TrainerOptionsBuilder builder = new TrainerOptionsBuilder();
            builder.setSessionName("remaining_time_cnn_model_evaluator");
            builder.jobId = 8;
            TrainingConstraintsBuilder constraints = new TrainingConstraintsBuilder();
            constraints.requireCharging();
            constraints.requireDeviceIdle();
            constraints.requireUnmeteredNetwork();
            builder.constraints = constraints.build();
            {
                // The name is read a second time, so it could differ from the value checked above;
                // checkArgument guards that it is still non-empty.
                String name = BatteryEstimatesConfig.getFederatedLearningPersonalizeEvalPopulationName();
                boolean notEmpty = !name.isEmpty();
                Checks.checkArgument(notEmpty);
                builder.populationName = name;
            }
            {
                long minIntervalMillis = BatteryEstimatesConfig.getPersonalizeModelTrainingMinimumIntervalMillis();
                // The interval is built from 0 and the configured minimum training interval in
                // milliseconds.
                builder.interval = new TrainingInterval(0, minIntervalMillis);
            }

            // The continuation logs and asks the started task's result to request its remote step;
            // the success and failure listeners attach to the pending task that results.
            PendingTask pending = ResultHolder.startTask(ctx, scheduler, builder.build())
                    .continueWith(scheduler, new TrainingScheduleCallback());
            {
                QueryFunction consumer = new QueryFunction(11);
                // Mode 1 selects the evaluator variant of the forwarder.
                ResultForwarder mapper = new ResultForwarder(consumer, 1);
                pending.addOnSuccessListener(mapper);
            }
            {
                SchedulingFailureListener on = new SchedulingFailureListener(1);
                pending.addOnFailureListener(on);
            }
            return;
        }
        JobScheduler jobScheduler = this.context.getSystemService(JobScheduler.class);
        // getPendingJob returns null when no job with that id is scheduled, so cancel runs only
        // for an existing job.
        boolean hasJob = jobScheduler.getPendingJob(8) != null;
        if (hasJob) {
            jobScheduler.cancel(8);
            LOG.atWarning()
               .withInjectedLogSite("com/google/android/apps/turbo/brella/trainer/RemainingTimeCnnModelEvaluatorRegister$Companion", "cancelScheduledJobIfNeed", 93, "RemainingTimeCnnModelEvaluatorRegister.kt")
               .log("cancelJobScheduledIfNeed jobScheduler.cancel");
        }
    }
}
