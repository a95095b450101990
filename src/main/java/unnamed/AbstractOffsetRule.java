package unnamed;

import android.text.format.DateUtils;

/**
 * Base rule that clips the computed offset at zero and bounds the predicted time to at most one
 * week.
 */
public abstract class AbstractOffsetRule implements ProtoModel {

  @Override
  public final double energyIn(Interval range) {
    return Math.max(0.0, computeOffset(range));
  }

  @Override
  public final long timeToLevel(long currentTimeMillis, int targetLevel) {
    PredictionResult result = getRuleAt(currentTimeMillis, targetLevel);
    return Math.max(0L, Math.min(7 * DateUtils.DAY_IN_MILLIS, result.predictionResultMillis));
  }

  /** Offset over the given range; negative values are clipped to zero by the caller. */
  protected abstract double computeOffset(Interval range);

  /** Prediction for reaching {@code targetLevel} starting at {@code atTimeMillis}. */
  public abstract PredictionResult getRuleAt(long atTimeMillis, int targetLevel);
}
