package unnamed;

/** Saves the trainer's downloaded input files (TrainerFilesManager); prepare() is the same step. */
public interface FilesManager extends TrainingConfig {
    void saveFiles();

    @Override
    default void prepare() {
        saveFiles();
    }
}
