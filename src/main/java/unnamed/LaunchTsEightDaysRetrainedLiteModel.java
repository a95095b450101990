/*
 * Runs the same eight-day pipeline as its parent, with the model bytes taken from the
 * eight_days_lite_retrained_model raw resource and a different model type in snapshot headers.
 */
package unnamed;

import android.content.Context;

/** Actual predictor. */
public final class LaunchTsEightDaysRetrainedLiteModel extends LaunchTsEightDaysLiteModel {

  public LaunchTsEightDaysRetrainedLiteModel(
      AppUsageSource usageSource,
      FeatureSet featureExtractor,
      Context context) {
    super(
        usageSource,
        featureExtractor,
        context,
        R.raw.eight_days_lite_retrained_model);
  }

  /**
   * Only the model type differs from the parent's getModelType; it is stored in startTime, with
   * bit 0x1 of sampleCount set.
   */
  @Override
  public ModelTrainingConfig getModelType() {
    MessageBuilder modelBuilder = ModelTrainingConfig.DEFAULT_INSTANCE.o();
    ModelType msgEnum = ModelType.MODEL_LAUNCH_TS_EIGHT_DAYS_RETRAINED_LITE;
    if (!modelBuilder.b.G()) {
      modelBuilder.m();
    }
    ModelTrainingConfig msg2 = (ModelTrainingConfig) modelBuilder.b;
    msg2.startTime = msgEnum.number;
    msg2.sampleCount |= 0x1;

    return (ModelTrainingConfig) modelBuilder.j();
  }
}
