/*
 * Logs a severe message, with the exception as cause, when a scheduling chain fails. The mode
 * chosen at construction decides which register's logger and message are used.
 */
package unnamed;

public final class FailureLogger implements OnFailureListener {
    /**
     * 0 selects the trainer register's logger and message, and any other value selects the
     * evaluator's. The trainer register passes 0 and the evaluator register passes 1.
     */
    private final int mode;

    public FailureLogger(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final void onFailure(Exception e) {
        switch (this.mode) {
            case 0:
            {
                GoogleLogger remainingTimeCnnModelTrainerRegister2 = RemainingTimeCnnModelTrainerRegister.LOGGER;
                ((LoggingApi) ((LoggingApi) remainingTimeCnnModelTrainerRegister2.atSevere()).withCause(e).withInjectedLogSite("com/google/android/apps/turbo/brella/trainer/RemainingTimeCnnModelTrainerRegister", "registerTrainer$<anonymous>", 89, "RemainingTimeCnnModelTrainerRegister.kt")).log("registerTrainer: Scheduling a local computation task failed");
                break;
            }
            // Covers 1 and also any other non-zero mode.
            default:
            {
                GoogleLogger evaluatorRegister = RemainingTimeCnnModelEvaluatorRegister.LOGGER;
                ((LoggingApi) ((LoggingApi) evaluatorRegister.atSevere()).withCause(e).withInjectedLogSite("com/google/android/apps/turbo/brella/trainer/RemainingTimeCnnModelEvaluatorRegister", "registerTrainer$<anonymous>", 59, "RemainingTimeCnnModelEvaluatorRegister.kt")).log("registerTrainer: Scheduling a personalize eval task failed");
                break;
            }
        }
    }
}
