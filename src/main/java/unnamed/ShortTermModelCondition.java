/*
 * Answers whether the brightness model is enabled by reading the preferences; variant 0 and every
 * other variant return the same brightnessPrefs.isModelEnabled() result.
 */
package unnamed;

/** A model condition backed by the brightness preferences. */
public final class ShortTermModelCondition implements ModelCondition {
  private final int variant;
  public final Preferences brightnessPrefs;

  public ShortTermModelCondition(Preferences brightnessPrefs, int variant) {
    this.variant = variant;
    this.brightnessPrefs = brightnessPrefs;
  }

  @Override
  public final boolean isEnabled() {
    switch(variant) {
      case 0:
        return brightnessPrefs.isModelEnabled();
      default:
        int jobId = OfflineTrainingTask.JOB_ID;
        return brightnessPrefs.isModelEnabled();
    }
  }
}
