/*
 * Schedules or cancels the personalized-model evaluation job, job id 8. When evaluation is flagged
 * off or no population name is set, it cancels a pending job 8. Otherwise it builds a task request
 * that needs charging, an idle device and an unmetered network, creates the training task and
 * chains EvaluatorScheduleCallback to start it. Success and failure listeners are attached to the
 * chained result, and failures are logged by FailureLogger in its evaluator mode.
 */
package unnamed;

import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

public final class RemainingTimeCnnModelEvaluatorRegister implements ScheduleRegistrar {
    public static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/brella/trainer/RemainingTimeCnnModelEvaluatorRegister");
    private final Executor2 scheduler;
    private final Context context;

    public RemainingTimeCnnModelEvaluatorRegister(Executor2 scheduler, Context context) {
        scheduler.getClass();
        this.scheduler = scheduler;
        this.context = context;
    }

    @Override
    public final void scheduleOrCancel() {
        // TextUtils.isEmpty treats null and an empty name alike, so a missing population name
        // counts as disabled, the same as the flag being off.
        if (!NudgesBatteryEstimatesFlags.isPersonalizeModelEvalEnabled() || TextUtils.isEmpty(NudgesBatteryEstimatesFlags.getPersonalizeEvalPopulationName())) {
            JobScheduler systemService = this.context.getSystemService(JobScheduler.class);
            // Cancels only when a job with this id is pending, so repeated calls while disabled
            // log nothing.
            if (systemService.getPendingJob(8) != null) {
                systemService.cancel(8);
                GoogleLogger logger = LOGGER;
                ((LoggingApi) logger.atSevere().withInjectedLogSite("com/google/android/apps/turbo/brella/trainer/RemainingTimeCnnModelEvaluatorRegister$Companion", "cancelScheduledJobIfNeed$<anonymous>$<anonymous>", 93, "RemainingTimeCnnModelEvaluatorRegister.kt")).log("cancelJobScheduledIfNeed jobScheduler.cancel");
                return;
            }
            return;
        }
        byte[] bytes = new byte[0];
        TrainingConstraintsBuilder builder = new TrainingConstraintsBuilder();
        builder.requireCharging();
        builder.requireDeviceIdle();
        builder.requireUnmeteredNetwork();
        // The name is read from the flags again rather than reused from the check above.
        String populationName = NudgesBatteryEstimatesFlags.getPersonalizeEvalPopulationName();
        Checks.checkArgument(!populationName.isEmpty());
        // Uses job id 8 and a window from 0 to the training-interval flag. Unlike the trainer
        // request, it carries a population name but no plan, input or output URIs.
        TaskRequest taskRequest = new TaskRequest("remaining_time_cnn_model_evaluator", 8, false, populationName, 0, null, builder.build(), 0L, null, new TimeWindow(0, NudgesBatteryEstimatesFlags.getPersonalizeModelTrainingInterval()), bytes, null, Bundle.EMPTY, null);
        PendingTask continueWith = TrainingTask.create(this.context, this.scheduler, taskRequest).continueWith(this.scheduler, new EvaluatorScheduleCallback());
        continueWith.addOnSuccessListener(new ResultForwarder(new SwitchingMapper(12), 1));
        continueWith.addOnFailureListener(new FailureLogger(1));
    }
}
