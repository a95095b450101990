package unnamed;

/** An app-usage model that is trained and evaluated on device (random forest or neural network). */
public interface AppUsageModel extends ModelHandle {
  boolean isReady();

  /** Stores the current model; false when it could not be stored. */
  boolean saveCheckpoint();

  /** Trains on the data and returns the training loss. */
  float train(AppUsageTrainingData appUsageTrainingData, AppUsageConfig appUsageConfig);

  /** Accuracy on the data, or -1 when the model does not evaluate. */
  float evaluate(AppUsageTrainingData appUsageTrainingData);
}
