/*
 * Finds the best binary split for a node of a classification tree and partitions sample index
 * ranges to match it. Callers set the transient training buffers (dataset, labels, sampleWeights,
 * sortedIndices, partitionBuffer) before use. findBestSplit reads them and records features with
 * no useful split in a shared flag list. partition reorders one segment of an index array so that
 * samples going left come before samples going right.
 */
package unnamed;

import java.util.Objects;
import java.util.Optional;
import java.util.stream.IntStream;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class DecisionTree {

    @SerializedField(name = "nFeatures")
    public int featureCount;

    @SerializedField(name = "rootNode")
    public TreeNode root;

    @SerializedField(name = "nClasses")
    public final int classCount;

    @SerializedField(name = "splitRule")
    private  final SplitRule splitRule;

    @SerializedField(name = "maxDepth")
    public final int maxDepth;

    @SerializedField(name = "maxNumNodes")
    public final int maxNumNodes;

    @SerializedField(name = "minNodeSize")
    private final int minNodeSize;

    @SerializedField(name = "nDecisionFeatures")
    private final int decisionFeatureCount;

    /**
     * Holds the right-side samples during partition, so it must be at least as long as the largest
     * segment.
     */
    public transient int[] partitionBuffer;
    /**
     * Per-sample weight, indexed by sample id, added to class counts instead of 1.
     */
    public transient int[] sampleWeights;
    public transient int[] sampleIndices;
    /**
     * One row per feature; findBestSplit scans each row's [lowerBound, upperBound) segment as the
     * sample order along that feature.
     */
    public transient int[][] sortedIndices;
    public transient ClientWrapper dataset;
    public transient List labels;
    private final Random random;

    public DecisionTree(int classCount, SplitRule splitRule, int maxNumNodes, int decisionFeatureCount, Random random) {
        this.classCount = classCount;
        this.splitRule = splitRule;
        // The depth limit and the minimum child size are fixed at 20 and 5 rather than taken from
        // the caller.
        this.maxDepth = 20;
        this.maxNumNodes = maxNumNodes;
        this.minNodeSize = 5;
        this.decisionFeatureCount = decisionFeatureCount;
        this.random = random;
    }

    /**
     * Weighted class tally: samples 0 and 2, both labelled 1, with weights 2 and 3 give counts[1]
     * = 5 and a leaf of size 5.
     */
    public final LeafNode countClasses(List sampleIndices) {
        int[] counts = new int[classCount];
        for (Integer index: (List<Integer>)sampleIndices) {
            int i = index;
            counts[(Integer) labels.get(i)] += sampleWeights[i];
        }
        return new LeafNode(counts);
    }

    public final Optional findBestSplit(LeafNode leaf, int lowerBound, int upperBound, List unsplittable) {
        // A node needs room for two children of at least minNodeSize each, so a node with fewer
        // than 10 samples cannot split.
        if (leaf.nodeSize < this.minNodeSize + this.minNodeSize) {
            return Optional.empty();
        }

        if (MathUtil.isApproximatelyZero(leaf.impurity(this.splitRule))) {
            return Optional.empty();
        }

        // Candidates are features whose unsplittable flag is false, so a feature marked earlier is
        // never examined again.
        int[] candidateFeatures = IntStream.range(0, this.featureCount).filter(new MaskPredicate(unsplittable, 1)).toArray();
        Random rand = this.random;
        if (candidateFeatures == null) {
            throw new IllegalArgumentException("shuffle() with null input");
        }

        // Shuffle the candidate features so a random subset is examined
        int i = 0;
        // Fisher-Yates shuffle: position i swaps with a random position in [i, length), so the
        // first decisionFeatureCount entries form a uniformly random subset.
        while (true) {
            int length = candidateFeatures.length;
            if (i >= length) {
                break;
            }
            int randPosTo = rand.nextInt(length - i) + i;
            if (i < length) {
                if (randPosTo < length) {
                    int tmp = candidateFeatures[i];
                    candidateFeatures[i] = candidateFeatures[randPosTo];
                    candidateFeatures[randPosTo] = tmp;
                }
            }
            i++;
        }

        NodeSplit best = null;
        i = 0;
        while (true) {
            int length = candidateFeatures.length;
            int min = Math.min(length, this.decisionFeatureCount);
            if (i >= min) {
                break;
            }
            int featureIndex = candidateFeatures[i];
            ImmutableList column = this.dataset.getColumnData(featureIndex);

            int[] sampleIndices = this.sortedIndices[featureIndex];
            int splitCandidate = sampleIndices[lowerBound];
            int length2 = this.classCount;
            int[] leftCounts = new int[length2];
            int[] rightCounts = new int[length2];
            Double val = (Double) column.get(splitCandidate);
            Integer label = (Integer) labels.get(splitCandidate);

            double bestScore = 0.0;
            double splitVal = 0.0;
            // leftCounts holds the weights of samples before index, so at each boundary the
            // current sample starts the right side.
            for (int index = lowerBound; index < upperBound; index++) {
                int sample = sampleIndices[index];
                Integer nextLabel = (Integer) labels.get(sample);
                Double valNext = (Double) column.get(sample);
                // Both sizes stay 0 unless a cut is found below, which makes the minNodeSize test
                // fail. The first sample is compared with itself, so no cut is tried before it.
                int leftSize = 0;
                int rightSize = 0;
                // Only consider a split where the label changes between two distinct values
                if (!Objects.equals(nextLabel, label)) {
                    if (!MathUtil.isApproximatelyZero(valNext.doubleValue() - val.doubleValue())) {
                        leftSize = (int) MathUtil.sum(leftCounts);
                        rightSize = leaf.nodeSize - leftSize;
                    }
                }

                if (leftSize >= this.minNodeSize && rightSize >= this.minNodeSize) {
                    for (int k = 0; k < this.classCount; k++) {
                        rightCounts[k] = leaf.classCounts[k] - leftCounts[k];
                    }

                    // The score is the impurity decrease: parent impurity minus the size-weighted
                    // child impurities. The threshold is the midpoint of the two neighbouring
                    // values, so 1.0 and 3.0 give 2.0.
                    double scoreNew = leaf.impurity(this.splitRule)
                            - (double) leftSize / leaf.nodeSize * LeafNode.computeImpurity(this.splitRule, leftSize, leftCounts)
                            - (double) rightSize / leaf.nodeSize * LeafNode.computeImpurity(this.splitRule, rightSize, rightCounts);
                    if (scoreNew > bestScore) {
                        splitVal = (valNext + val) / 2.0;
                        bestScore = scoreNew;
                    }
                }

                leftCounts[nextLabel.intValue()] += this.sampleWeights[sample];

                val = valNext;
                label = nextLabel;
            }

            NodeSplit candidate;
            if (bestScore > 0.0) {
                SplitBuilder builder = new SplitBuilder();
                builder.parentNode = null;
                // setDepth sets flag bit 32 before the flags are read, so OR-ing in 0x1f yields
                // 63, the value build requires.
                builder.setDepth(1);
                builder.leaf = leaf;
                builder.featureIndex = featureIndex;
                byte flags = builder.setFlags;
                double splitValue = builder.splitValue = splitVal;
                builder.splitScore = bestScore;
                builder.lowerBound = lowerBound;
                builder.upperBound = upperBound;
                builder.setFlags = (byte) (flags | 0x1f);
                builder.predicate = new ThresholdPredicate(column, splitValue);
                builder.setUnsplittable(new ArrayList<>(0));
                candidate = builder.build();
            } else {
                candidate = null;
            }

            Optional optionalSplit = Optional.ofNullable(candidate);
            // A feature with no positive gain is marked in the caller's list, which changes that
            // list for later calls. Only a strictly higher score replaces the best split, so ties
            // keep the feature seen first in shuffled order.
            if (optionalSplit.isEmpty()) {
                unsplittable.set(featureIndex, true);
            } else if (best == null || NodeSplit.SCORE_ORDER.compare((NodeSplit) optionalSplit.get(), best) > 0) {
                best = (NodeSplit) optionalSplit.get();
            }

            i++;
        }

        Optional firstNonEmpty = Optional.ofNullable(best);
        HistoryCursor withUnsplittable = new HistoryCursor(unsplittable, 1);
        if (!firstNonEmpty.isPresent()) {
            return firstNonEmpty;
        }
        // The winning split is rebuilt with the list held by a HistoryCursor over the updated
        // flags, in place of the empty placeholder list.
        SplitBuilder builder = new SplitBuilder((NodeSplit) firstNonEmpty.get());
        builder.setUnsplittable((List) withUnsplittable.value);
        return Optional.ofNullable(builder.build());
    }

    /**
     * Stable partition of sampleIndices[lowerBound, upperBound): members keep their order from
     * lowerBound, and the rest are copied in order starting at mid. This means mid must equal
     * lowerBound plus the member count. For example, [4,7,2,9] with members 7 and 9 and mid 2
     * becomes [7,9,4,2].
     */
    public final void partition(int[] sampleIndices, int lowerBound, int mid, int upperBound, boolean[] membership) {
        int il = lowerBound;
        int ir = 0;
        for (int index = lowerBound; index < upperBound; index++) {
            int i = sampleIndices[index];
            if (membership[i]) {
                sampleIndices[il++] = i;
            } else {
                this.partitionBuffer[ir++] = i;
            }
        }
        System.arraycopy(this.partitionBuffer, 0, sampleIndices, mid, ir);
    }
}
