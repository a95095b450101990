/*
 * Failure listener for the two scheduling registers, logging the exception as the cause at warning
 * level. Any nonzero mode logs an evaluation scheduling failure through the evaluator register's
 * logger. Mode 0 logs a local computation scheduling failure through the trainer register's
 * logger.
 */
package unnamed;

public final class SchedulingFailureListener implements FailureListener {
    private final int mode;

    public SchedulingFailureListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onFailure(Exception exception) {
        // The evaluator register passes 1, which takes this branch.
        if (this.mode != 0) {
            RemainingTimeEvaluatorRegister.LOG.atWarning()
                .withCause(exception)
                .withInjectedLogSite("com/google/android/apps/turbo/brella/trainer/RemainingTimeCnnModelEvaluatorRegister", "registerTrainer$lambda$3", 59, "RemainingTimeCnnModelEvaluatorRegister.kt")
                .log("registerTrainer: Scheduling a personalize eval task failed");
            return;
        }
        RemainingTimeTrainerRegister.LOG.atWarning()
            .withCause(exception)
            .withInjectedLogSite("com/google/android/apps/turbo/brella/trainer/RemainingTimeCnnModelTrainerRegister", "registerTrainer$lambda$3", 89, "RemainingTimeCnnModelTrainerRegister.kt")
            .log("registerTrainer: Scheduling a local computation task failed");
    }
}
