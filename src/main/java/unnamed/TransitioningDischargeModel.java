/*
 * Blends a near and a far discharge model around the current clock time. Time before now is
 * charged at the near rate alone. Time after now moves from the near rate to the far rate as the
 * decay's weight on the near rate, scaled by the piece's confidence, fades. Joint pieces from
 * JointPieceIterator are summed for computeValue. For computeDuration, the walk finds the piece
 * where the running total reaches the target and solves within it: directly for time before now,
 * by binary search for time after. Searches that go a week past start, or a zero near rate before
 * now, give WEEK_MILLIS.
 */
package unnamed;

/** A model that transitions from a near model to a far model over time. */
public final class TransitioningDischargeModel extends ClampedSource {
  /**
   * Sets how fast the near rate's weight drops after the reference time.
   */
  private final ExponentialDecay decay;
  public final DischargeModel nearModel;
  public final DischargeModel farModel;
  public static final int zero = 0;
  /**
   * Each iterator() call creates a new JointPieceIterator, so the result can be looped over more than
   * once.
   */
  private Iterable piecesFrom(final long minEndTime) {
    return () -> new JointPieceIterator(this, minEndTime);
  }

  /**
   * Splits a piece at refTime so each part uses its own formula. For example, [90,110) with
   * refTime 100 becomes [90,100) near-only plus [100,110) blended.
   */
  private double pieceDischarge(final long refTime, final JointPiece jointPiece) {
    Interval interval = jointPiece.interval;
    if (interval.start < refTime) {
      if (interval.end <= refTime) {
        return beforeRefDischarge(refTime, jointPiece);
      }
      return beforeRefDischarge(refTime, jointPiece.withEnd(refTime))
          + afterRefDischarge(refTime, jointPiece.withStart(refTime));
    }

    return afterRefDischarge(refTime, jointPiece);
  }

  private static double beforeRefDischarge(final long refTime, final JointPiece jointPiece) {
    Checks.checkArgument(
        jointPiece.interval.end <= refTime, "jointPiece must be entirely before refTime");

    // Before the reference time only the near rate applies. For example, 1,000 ms at 0.002 gives
    // 2.
    return jointPiece.interval.length() * jointPiece.nearDischargeRate;
  }

  private double afterRefDischarge(final long refTime, final JointPiece jointPiece) {
    Checks.checkArgument(
        jointPiece.interval.start >= refTime, "jointPiece must be entirely after refTime");

    final ExponentialDecay decay = this.decay;
    final Interval interval = jointPiece.interval;

    // Offsets are measured from refTime, so the decay weight is exactly 1 at refTime.
    final long a = interval.start - refTime;
    final long b = interval.end - refTime;
    Checks.checkArgument(a >= 0, "a must be non-negative: %s", a);
    Checks.checkArgument(b >= 0, "b must be non-negative: %s", b);

    // This is the integral of exp(-rate*t) from a to b. With rate 0.001, a = 0 and b = 1000 it is
    // (1 - e^-1) * 1000, about 632.
    final double confidenceRatio = decay.areaUpTo(b) - decay.areaUpTo(a);
    // The milliseconds charged at the near rate; the rest of the length is charged at the far
    // rate. For example, confidence 0.5 with the 632 above gives about 316 of 1000 ms.
    double closeToRef = jointPiece.nearConfidence * confidenceRatio;

    final double nearDischarge = jointPiece.nearDischargeRate * closeToRef;
    final double farDischarge =
        jointPiece.farDischargeRate * (jointPiece.interval.length() - closeToRef);
    return nearDischarge + farDischarge;
  }

  private static long timeBeforeRef(final long refTime, final JointPiece jointPiece, final double discharge) {
    Checks.checkArgument(
        jointPiece.interval.end <= refTime, "jointPiece must be entirely before refTime");

    // Inverts length times near rate. For example, 3 at 0.002 per ms gives 1,500 ms.
    final double nearRate = jointPiece.nearDischargeRate;
    if  (nearRate == 0) {
      // A zero near rate never reaches the discharge, so the result is WEEK_MILLIS. Otherwise the
      // cast truncates.
      return WEEK_MILLIS;
    }

    return (long) (discharge / nearRate);
  }

  private long timeAfterRef(final long refTime, final JointPiece jointPiece, final double discharge) {
    Checks.checkArgument(
        jointPiece.interval.start >= refTime, "jointPiece must be entirely after refTime");

    Interval interval = jointPiece.interval;
    long a = interval.start - refTime;
    long b = interval.end - refTime;

    final double rn = jointPiece.nearConfidence;
    final double nearRate = jointPiece.nearDischargeRate;
    final double farRate = jointPiece.farDischargeRate;

    // c is the near rate's excess over the far rate, weighted by confidence, which rewrites the
    // blended discharge as far times length plus c times the decay integral.
    final double c = rn * (nearRate - farRate);
    final double far = farRate;
    final ExponentialDecay exponentialDecay = this.decay;
    Checks.checkArgument(a >= 0, "a must be non-negative: %s", a);
    Checks.checkArgument(b >= a,
        "Interval must have non-negative length: [%s, %s]", a, b);
    // Together with the next check, this keeps the integrand c*exp(-rate*t) + far non-negative for
    // every t >= 0. Cumulative discharge therefore never falls as the offset grows, which the
    // binary search depends on.
    Checks.checkArgument(far >= 0, "d must be non-negative: %s", far);
    if (!(c + far >= 0)) {
      throw new IllegalArgumentException(
          Strings.lenientFormat("c + d must be non-negative: %s + %s = %s", c, far, c + far));
    }
    // Discharge over [a, x) is c * (areaUpTo(x) - areaUpTo(a)) + d * (x - a);
    // the terms in a are moved into the target.
    final double target = discharge + c * exponentialDecay.areaUpTo(a) + far * a;

    // Binary search for the largest integer offset within the target.
    long start = a;
    // The search covers offsets [a, b]. If even b stays within target, b - a, the whole piece, is
    // returned.
    long end = b;
    while (start < end) {
      long mid = (start + end + 1) / 2; // +1 - bias up, since we want the largest offset within target

      // The cumulative discharge at mid, in the same shifted form as target.
      final double value = c * decay.areaUpTo(mid) + far * mid;
      if (value <= target) {
        start = mid;
      }  else {
        end = mid - 1;
      }
    }
    // Converts the absolute offset back to time since the piece start.
    return start - a;
  }

  @Override public final double computeValue(final Interval interval) {
    // The current clock time is the split point between near-only and blended discharge.
    final long currentTime = TimeUtil.currentTimeMillis();
    double totalDischarge = 0;
    for (JointPiece piece : (Iterable<JointPiece>) piecesFrom(interval.start)) {

      // Trimming keeps discharge after interval.end out of the sum.
      if (piece.interval.end > interval.end) {
        piece = piece.withEnd(interval.end);
      }
      totalDischarge += pieceDischarge(currentTime, piece);
      // Stops after the trimmed piece; if the iterator runs out first, the sum covers only the
      // pieces it gave.
      if (piece.interval.end == interval.end) {
        break;
      }
    }
    return totalDischarge;
  }

  @Override public final long computeDuration(final long start, final int discharge) {
    final long currentTime = TimeUtil.currentTimeMillis();
    double total = 0;
    for (JointPiece piece : (Iterable<JointPiece>) piecesFrom(start)) {
      // A piece starting WEEK_MILLIS or more after start ends the search with WEEK_MILLIS.
      if (piece.interval.start >= start + WEEK_MILLIS) {
        return WEEK_MILLIS;
      }

      // Whole pieces are added while the total stays below discharge; the first piece that reaches
      // it is solved within.
      final double totalWithPiece = pieceDischarge(currentTime, piece) + total;
      if (totalWithPiece < discharge) {
        total = totalWithPiece;
        continue;
      }
      Interval interval = piece.interval;
      // The time from start to the start of the crossing piece.
      long offset = (interval.start) - start;
      final double remaining = discharge - total;
      // Three cases by where the crossing piece lies relative to now: wholly after, wholly before,
      // or spanning it.
      if (piece.interval.start >= currentTime) {
        return offset + timeAfterRef(currentTime, piece, remaining);
      }
      if (piece.interval.end <= currentTime) {
        return offset + timeBeforeRef(currentTime, piece, remaining);
      }
      // A piece that spans now is split there. If its part before now already covers the
      // remainder, the answer lies in that part; otherwise the solving continues after now with
      // what is left.
      final JointPiece before = piece.withEnd(currentTime);
      double beforeDischarge = beforeRefDischarge(currentTime, before);
      final boolean isBefore = beforeDischarge >= remaining;
      if (isBefore) {
        return offset +
            timeBeforeRef(currentTime, before, remaining);
      } else {
        // Adds the length of the part before now, so the answer after now is still measured from
        // start.
        offset += currentTime - piece.interval.start;
        return offset
            + timeAfterRef(
                currentTime,
                piece.withStart(currentTime),
                remaining - beforeDischarge);
      }
    }
    // Reached only when the pieces run out before the target is met.
    return WEEK_MILLIS;
  }

  /**
   * Nests both sub-models' messages and the decay into one EventRange. The decay rate sits in
   * DecayParams inside an EventBatch.
   */
  @Override public final ModelEnvelope toProto() {
    MessageBuilder envelopeBuilder = ModelEnvelope.DEFAULT_INSTANCE.m();
    MessageBuilder rangeBuilder = EventRange.DEFAULT_INSTANCE.m();
    ModelEnvelope nearProto = nearModel.toProto();
    // A built message is copied before it is written to.
    if (rangeBuilder.c) {
      rangeBuilder.e();
      rangeBuilder.c = false;
    }
    EventRange range = (EventRange) rangeBuilder.b;
    range.nearModel = nearProto;
    ModelEnvelope farProto = farModel.toProto();
    if (rangeBuilder.c) {
      rangeBuilder.e();
      rangeBuilder.c = false;
    }
    EventRange rangeWithFar = (EventRange) rangeBuilder.b;
    rangeWithFar.farModel = farProto;
    final ExponentialDecay decay = this.decay;
    MessageBuilder batchBuilder = EventBatch.DEFAULT_INSTANCE.m();
    MessageBuilder paramsBuilder = DecayParams.DEFAULT_INSTANCE.m();
    double decayRate = decay.decayRate;
    if (paramsBuilder.c) {
      paramsBuilder.e();
      paramsBuilder.c = false;
    }
    ((DecayParams) paramsBuilder.b).decayRate = decayRate;
    DecayParams params = (DecayParams) paramsBuilder.k();
    if (batchBuilder.c) {
      batchBuilder.e();
      batchBuilder.c = false;
    }
    EventBatch batch = (EventBatch) batchBuilder.b;
    batch.payload_ = params;
    // Case 1 must match the DecayParams stored in payload_.
    batch.payloadCase_ = 1;
    EventBatch builtBatch = (EventBatch) batchBuilder.k();
    if (rangeBuilder.c) {
      rangeBuilder.e();
      rangeBuilder.c = false;
    }
    EventRange rangeWithDecay = (EventRange) rangeBuilder.b;
    rangeWithDecay.decay = builtBatch;
    EventRange builtRange = (EventRange) rangeBuilder.k();
    if (envelopeBuilder.c) {
      envelopeBuilder.e();
      envelopeBuilder.c = false;
    }
    ModelEnvelope envelope = (ModelEnvelope) envelopeBuilder.b;
    envelope.model = builtRange;
    // Case 5 must match the EventRange stored in model.
    envelope.modelCase = 5;
    return (ModelEnvelope) envelopeBuilder.k();
  }

  @Override public final String getName() {
    return "Transitioning Discharge Model";
  }

  @Override public final void applyInterval(final Interval interval) {
    // Only the far model receives the interval; the near model is not updated here.
    farModel.applyInterval(interval);
  }

  public TransitioningDischargeModel(final DischargeModel near, final DischargeModel far, final ExponentialDecay decay) {
    super();
    this.decay = decay;
    nearModel = near;
    farModel = far;
  }
}
