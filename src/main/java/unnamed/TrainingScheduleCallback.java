/*
 * Continuation for the evaluator register that logs and returns the started task's remote request;
 * unlike TrainerScheduleTask, it prepares no files and lets exceptions propagate.
 */
package unnamed;

public final class TrainingScheduleCallback implements TaskContinuation {
    @Override
    public final Object then(PendingTask pendingResult) {
        RemainingTimeEvaluatorRegister.LOG.atInfo()
                .withInjectedLogSite("com/google/android/apps/turbo/brella/trainer/RemainingTimeCnnModelEvaluatorRegister",
                        "registerTrainer$lambda$0", 48, "RemainingTimeCnnModelEvaluatorRegister.kt")
                .log("registerTrainer: Scheduling training");
        return ((ResultHolder) pendingResult.getResult()).requestRemote();
    }
}
