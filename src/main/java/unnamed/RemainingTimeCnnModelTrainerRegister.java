/*
 * Schedules or cancels the personalized-model trainer job, job id 7. When the flag is off, it
 * cancels a pending job 7. Otherwise it builds a request that points at a plan file and input and
 * output folders under remaining_time_cnn_model_trainer, and that needs charging, an idle device
 * and an unmetered network. It creates the training task and chains TrainerScheduleCallback, which
 * calls prepare on trainerInfo before starting it. Failures in that chain are logged by
 * FailureLogger in mode 0.
 */
package unnamed;

import android.app.job.JobScheduler;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

public final class RemainingTimeCnnModelTrainerRegister implements ScheduleRegistrar {
    public static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/brella/trainer/RemainingTimeCnnModelTrainerRegister");
    /**
     * The input folder, the plan file inside it and the output folder; the three URIs are built
     * once and shared by every call.
     */
    private static final Uri INPUT_DIR_URI = CursorUtil.buildUri("", "remaining_time_cnn_model_trainer/input");
    private static final Uri PLAN_FILE_URI = CursorUtil.buildUri("remaining_time_cnn_model_trainer/input", "local_computation_plan.pb");
    private static final Uri OUTPUT_DIR_URI = CursorUtil.buildUri("", "remaining_time_cnn_model_trainer/output");
    private final Executor2 scheduler;
    private final Context context;
    /**
     * Public so the chained callback can call prepare on it before training starts.
     */
    public final TrainerInfo trainerInfo;

    public RemainingTimeCnnModelTrainerRegister(Executor2 scheduler, Context context, TrainerInfo trainerInfo) {
        scheduler.getClass();
        this.scheduler = scheduler;
        this.context = context;
        this.trainerInfo = trainerInfo;
    }

    @Override
    public final void scheduleOrCancel() {
        if (!NudgesBatteryEstimatesFlags.isPersonalizeModelEnabled()) {
            JobScheduler systemService = this.context.getSystemService(JobScheduler.class);
            // Cancels and logs only when job 7 is actually pending; otherwise the disabled path
            // does nothing.
            if (systemService.getPendingJob(7) != null) {
                systemService.cancel(7);
                GoogleLogger logger = LOGGER;
                ((LoggingApi) logger.atSevere().withInjectedLogSite("com/google/android/apps/turbo/brella/trainer/RemainingTimeCnnModelTrainerRegister$Companion", "cancelScheduledJobIfNeed$<anonymous>$<anonymous>", 107, "RemainingTimeCnnModelTrainerRegister.kt")).log("cancelJobScheduledIfNeed jobScheduler.cancel");
                return;
            }
            return;
        }
        byte[] bytes = new byte[0];
        TrainingConstraintsBuilder builder = new TrainingConstraintsBuilder();
        builder.requireCharging();
        builder.requireDeviceIdle();
        builder.requireUnmeteredNetwork();
        TaskRequest.checkUri(PLAN_FILE_URI);
        TaskRequest.checkUri(INPUT_DIR_URI);
        TaskRequest.checkUri(OUTPUT_DIR_URI);
        // Uses job id 7, no population name, the plan file and the input and output URIs, and a
        // window from 0 to the training-interval flag, the same interval the evaluator uses.
        TaskRequest taskRequest = new TaskRequest("remaining_time_cnn_model_trainer", 7, false, null, 3, PLAN_FILE_URI, builder.build(), 0L, OUTPUT_DIR_URI, new TimeWindow(0, NudgesBatteryEstimatesFlags.getPersonalizeModelTrainingInterval()), bytes, INPUT_DIR_URI, Bundle.EMPTY, null);
        PendingTask continueWith = TrainingTask.create(this.context, this.scheduler, taskRequest).continueWith(this.scheduler, new TrainerScheduleCallback(this));
        continueWith.addOnSuccessListener(new ResultForwarder(new SwitchingMapper(13), 0));
        continueWith.addOnFailureListener(new FailureLogger(0));
    }
}
