/*
 * Continuation run after the evaluator's training task is created: it logs that training is being
 * scheduled, then starts the task produced by the previous step and returns its value.
 */
package unnamed;

public final class EvaluatorScheduleCallback implements TaskContinuation {
    @Override
    public final Object then(PendingTask task) {
        GoogleLogger logger = RemainingTimeCnnModelEvaluatorRegister.LOGGER;
        ((LoggingApi) logger.atInfo().withInjectedLogSite("com/google/android/apps/turbo/brella/trainer/RemainingTimeCnnModelEvaluatorRegister", "registerTrainer$<anonymous>", 48, "RemainingTimeCnnModelEvaluatorRegister.kt")).log("registerTrainer: Scheduling training");
        return ((TrainingTask) task.getResult()).start();
    }
}
