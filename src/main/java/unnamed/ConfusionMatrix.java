/*
 * Accumulates per-class true and false positive and negative counts for four fixed classes from
 * batches of true and predicted labels, and derives overall accuracy from them. The counts only
 * grow, and accuracy stays zero until updateState has added samples.
 */
package unnamed;

import java.util.List;

public final class ConfusionMatrix {

    /**
     * Each array is indexed by class label 0..3.
     */
    private final int[] truePositiveCounts;
    private final int[] falsePositiveCounts;
    private final int[] trueNegativeCounts;
    private final int[] falseNegativeCounts;
    private int sampleCount;

    public ConfusionMatrix() {
        Checks.checkArgument(true, "ConfusionMatrix constructor: numClassess must be positive");
        truePositiveCounts = new int[4];
        falsePositiveCounts = new int[4];
        trueNegativeCounts = new int[4];
        falseNegativeCounts = new int[4];
        sampleCount = 0;
    }

    /**
     * Sums true positives over all classes and divides by every sample seen, so 7 matches out of
     * 10 samples give 0.7. Returns 0 before any update to avoid dividing by zero.
     */
    public final float accuracy() {
        float f = 0.0f;
        for (int i = 0; i < 4; i++) {
            f += (float) truePositiveCounts[i];
        }
            int sampleCount = this.sampleCount;
            if (sampleCount == 0) {
                return 0.0F;
        }
        return f / sampleCount;
    }

    /**
     * Both lists must be the same size. sampleCount
     * grows before any label is checked, so an out-of-range label throws after the earlier items
     * in the batch have already been counted.
     */
    public final void updateState(List trueLabels, List predictedLabels) {
        int count = trueLabels.size();
        Checks.checkArgument(count == predictedLabels.size(), "ConfusionMatrix updateState: trueLabels and predictedLabels must have the same size");
        sampleCount += count;
        for (int i = 0; i < count; i++) {
            // Labels are unboxed, so a null entry throws NullPointerException.
            int trueLabel = (Integer) trueLabels.get(i);
            int predictedLabel = (Integer) predictedLabels.get(i);
            Checks.checkArgument(trueLabel >= 0 && predictedLabel >= 0 && trueLabel < 4 && predictedLabel < 4, "ConfusionMatrix updateState: trueLabel and predictedLabel must be in range [0, numClasses)");
            // A match counts as a true negative for the other three classes. A miss counts against
            // both classes involved and as a true negative for the remaining two: true 1 and
            // predicted 3 raise FP[3], FN[1], TN[0] and TN[2].
            if (trueLabel == predictedLabel) {
                truePositiveCounts[trueLabel]++;
                for (int classIndex = 0; classIndex < 4; classIndex++) {
                    if (classIndex != trueLabel) {
                        trueNegativeCounts[classIndex]++;
                    }
                }
            } else {
                falsePositiveCounts[predictedLabel]++;
                falseNegativeCounts[trueLabel]++;
                for (int classIndex = 0; classIndex < 4; classIndex++) {
                    if (classIndex != predictedLabel && classIndex != trueLabel) {
                        trueNegativeCounts[classIndex]++;
                    }
                }
            }
        }
    }
}
