/*
 * Immutable record of one prediction: the model name, the predicted duration in milliseconds and
 * how long the computation took. equals and hashCode both use all three fields.
 */
package unnamed;

public final class PredictionResult {
    public final String modelName;
    public final long predictionResultMillis;
    public final long executionTimeMillis;

    public PredictionResult(String str, long j, long j2) {
        this.modelName = str;
        this.predictionResultMillis = j;
        this.executionTimeMillis = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PredictionResult)) {
            return false;
        }
        PredictionResult predictionResult = (PredictionResult) obj;
        // modelName must be non-null here, since equals calls it directly.
        return this.modelName.equals(predictionResult.modelName) && this.predictionResultMillis == predictionResult.predictionResultMillis && this.executionTimeMillis == predictionResult.executionTimeMillis;
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int by XORing its high and low halves. The three parts are
        // then chained with the multiplier 1000003, so equal records always hash equally.
        int hashCode = ((this.modelName.hashCode() ^ 1000003) * 1000003) ^ ((int) (this.predictionResultMillis ^ (this.predictionResultMillis >>> 32)));
        long j = this.executionTimeMillis;
        return (hashCode * 1000003) ^ ((int) (j ^ (j >>> 32)));
    }

    @Override
    public final String toString() {
        return "ResultData{modelId=" + this.modelName + ", predictionResultMillis=" + this.predictionResultMillis + ", executionTimeMillis=" + this.executionTimeMillis + "}";
    }

    /**
     * Always throws NullPointerException (throw null), so usable instances come only from the
     * three-argument constructor.
     */
    public PredictionResult() {
        throw null;
    }
}
