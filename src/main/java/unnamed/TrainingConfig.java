package unnamed;

/** What PersonalRemainingTimeLoader runs before it loads a newly downloaded model. */
public interface TrainingConfig {
    void prepare();
}
