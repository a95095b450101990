/*
 * Continuation for the trainer register's started task. It logs, prepares the trainer's files,
 * then asks the started task's result to request its remote step and returns that value. Any
 * throwable from these steps is captured as a failure value and logged as severe instead of being
 * thrown.
 */
package unnamed;

public final class TrainerScheduleTask implements TaskContinuation {
    public final RemainingTimeTrainerRegister register;

    public TrainerScheduleTask(RemainingTimeTrainerRegister register) {
        this.register = register;
    }

    @Override
    public final Object then(PendingTask pendingResult) {
        RemainingTimeTrainerRegister instance = this.register;
        Object result;
        try {
            RemainingTimeTrainerRegister.LOG.atInfo()
                .withInjectedLogSite("com/google/android/apps/turbo/brella/trainer/RemainingTimeCnnModelTrainerRegister", "registerTrainer$lambda$0", 73, "RemainingTimeCnnModelTrainerRegister.kt")
                .log("registerTrainer: Scheduling training");

            // prepare runs before requestRemote, so the trainer files are in place before the
            // remote step is requested.
            instance.trainer.prepare();
            result = ((ResultHolder) pendingResult.getResult()).requestRemote();
        } catch (Throwable t) {
            result = CollectionUtils.createFailure(t);
        }
        Throwable throwable = LocalComputationTask.exceptionOrNull(result);
        if (throwable != null) {
            RemainingTimeTrainerRegister.LOG.atSevere()
                .withCause(throwable)
                .withInjectedLogSite("com/google/android/apps/turbo/brella/trainer/RemainingTimeCnnModelTrainerRegister", "registerTrainer$lambda$0", 78, "RemainingTimeCnnModelTrainerRegister.kt")
                .log("trainerTask.result.schedule Failure!");
        }
        return result;
    }
}
