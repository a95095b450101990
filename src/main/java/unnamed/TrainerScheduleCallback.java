/*
 * Continuation for the trainer chain. It logs, calls prepare on the register's trainerInfo, and
 * then starts the training task produced by the previous step. Any throwable from these steps is
 * caught, logged as a warning, and returned as a Kotlin Result failure value instead of being
 * thrown.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;

public final class TrainerScheduleCallback implements TaskContinuation {
    public final RemainingTimeCnnModelTrainerRegister register;

    public TrainerScheduleCallback(RemainingTimeCnnModelTrainerRegister register) {
        super();
        this.register = register;
    }

    @Override
    public final Object then(PendingTask task) {
        RemainingTimeCnnModelTrainerRegister remainingTimeCnnModelTrainerRegister = this.register;
        Object result = null;
        try {
            ((LoggingApi) RemainingTimeCnnModelTrainerRegister.LOGGER.atInfo().withInjectedLogSite("com/google/android/apps/turbo/brella/trainer/RemainingTimeCnnModelTrainerRegister", "registerTrainer$<anonymous>$<anonymous>", 73, "RemainingTimeCnnModelTrainerRegister.kt")).log("registerTrainer: Scheduling training");
            // prepare runs before start, so a failure in prepare means the task is never started.
            remainingTimeCnnModelTrainerRegister.trainerInfo.prepare();
            Object value = ((TrainingTask) task.getResult()).start();
            result = value;
        } catch (Throwable ex) {
            result = ResultKt.createFailure(ex);
        }
        Throwable ex = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (ex != null) {
            ((LoggingApi) ((LoggingApi) RemainingTimeCnnModelTrainerRegister.LOGGER.atWarning()).withCause(ex).withInjectedLogSite("com/google/android/apps/turbo/brella/trainer/RemainingTimeCnnModelTrainerRegister", "registerTrainer$<anonymous>$<anonymous>", 78, "RemainingTimeCnnModelTrainerRegister.kt")).log("trainerTask.result.schedule Failure!");
        }
        // Returns either the value from start or a Result.Failure wrapper, so an error here
        // reaches the chain as a returned value rather than as a thrown exception.
        return result;
    }
}
