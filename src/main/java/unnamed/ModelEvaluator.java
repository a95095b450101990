package unnamed;

/**
 * Holds the model of on-device training: initialize() loads its stored checkpoint (reset), and
 * evaluate() gives the model's accuracy on a data set.
 */
final class ModelEvaluator {
  public final AppUsageModel model;

  ModelEvaluator(AppUsageModel model) {
    this.model = model;
  }

  void initialize() {
    model.reset();
  }

  /** -1 (no accuracy) when the model has no trained or loaded state yet or there is no data. */
  float evaluate(AppUsageTrainingData data, AppUsageConfig config) {
    return model.isReady() && !data.isEmpty() ? model.evaluate(data) : -1F;
  }
}
