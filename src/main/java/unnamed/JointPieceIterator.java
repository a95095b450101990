/*
 * Walks time forward from a start instant and yields JointPiece values pairing the near and far
 * models' rates, with the near model's confidence. Each piece spans from the cursor to whichever
 * current estimate expires first. Only the estimate that has expired is re-fetched, at the new
 * cursor.
 */
package unnamed;

final class JointPieceIterator extends ComputingIterator {
    final long startMillis;
    final TransitioningDischargeModel model;
    long cursorMillis;
    Estimate nearEstimate;
    Estimate farEstimate;

    public JointPieceIterator(TransitioningDischargeModel transitioningDischargeModel, long j) {
        this.startMillis = j;
        this.model = transitioningDischargeModel;
        this.cursorMillis = j;
        this.nearEstimate = transitioningDischargeModel.nearModel.estimate(j);
        this.farEstimate = transitioningDischargeModel.farModel.estimate(j);
    }

    @Override
    public final Object computeNext() {
        // An estimate is reused until the cursor reaches its expiry, so each model is queried once
        // per validity window.
        if (this.cursorMillis >= this.nearEstimate.expiryMillis) {
            this.nearEstimate = this.model.nearModel.estimate(this.cursorMillis);
        }
        if (this.cursorMillis >= this.farEstimate.expiryMillis) {
            this.farEstimate = this.model.farModel.estimate(this.cursorMillis);
        }
        long j = this.cursorMillis;
        // Example: the cursor is 0, near expires at 100 and far at 250. This call yields [0,100].
        // The next call re-fetches only near and yields [100, min(newNearExpiry, 250)].
        this.cursorMillis = Math.min(this.nearEstimate.expiryMillis, this.farEstimate.expiryMillis);
        return new JointPiece(this.nearEstimate.rate, this.farEstimate.rate, this.nearEstimate.confidence, Interval.of(j, this.cursorMillis));
    }
}
