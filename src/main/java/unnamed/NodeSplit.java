/*
 * Immutable record of a proposed node split: the leaf being split, the feature and threshold, the
 * gain score, the index range of its samples, the membership predicate, its place in the tree and
 * the feature flags. SCORE_ORDER orders splits by score for priority queues, and equality and
 * hashing cover every field.
 */
package unnamed;


import java.util.Comparator;
import java.util.List;
import java.util.function.IntPredicate;

public final class NodeSplit {

    /**
     * Orders ascending by splitScore; findBestSplit treats a positive compare result as a better
     * split.
     */
    public static final Comparator SCORE_ORDER = Comparator.comparingDouble(new SplitScoreExtractor());
    public final LeafNode leaf;

    public final int featureIndex;

    public final double splitValue;

    public final double splitScore;

    /**
     * lowerBound is inclusive and upperBound is exclusive, matching the scan range in
     * findBestSplit.
     */
    public final int lowerBound;

    public final int upperBound;

    public final IntPredicate predicate;

    /**
     * May be null, as it is for splits built directly by findBestSplit.
     */
    public final SplitNode parentNode;

    public final int depth;

    public final List unsplittable;

    public NodeSplit(LeafNode leaf, int featureIndex, double splitValue, double splitScore, int lowerBound, int upperBound, IntPredicate predicate, SplitNode parentNode, int depth, List unsplittable) {
        this.leaf = leaf;
        this.featureIndex = featureIndex;
        this.splitValue = splitValue;
        this.splitScore = splitScore;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.predicate = predicate;
        this.parentNode = parentNode;
        this.depth = depth;
        this.unsplittable = unsplittable;
    }

    @Override
    public final boolean equals(Object o) {

        if (o == this) {
            return true;
        }

        if (o instanceof NodeSplit) {
            NodeSplit split = (NodeSplit) o;
            // Doubles compare by bit pattern, so NaN equals NaN while 0.0 and -0.0 differ.
            // parentNode is the only field allowed to be null here; a null leaf, predicate or
            // unsplittable throws NullPointerException.
            return this.leaf.equals(split.leaf) && this.featureIndex == split.featureIndex && Double.doubleToLongBits(this.splitValue) == Double.doubleToLongBits(split.splitValue) && Double.doubleToLongBits(this.splitScore) == Double.doubleToLongBits(split.splitScore) && this.lowerBound == split.lowerBound && this.upperBound == split.upperBound && this.predicate.equals(split.predicate) && (this.parentNode == null ? split.parentNode == null : this.parentNode.equals(split.parentNode)) && this.depth == split.depth && this.unsplittable.equals(split.unsplittable);
        }
        return false;
    }

    @Override
    public final int hashCode() {

        // Folds in each field with the multiplier 1000003, in the same field order as equals. Each
        // double's 64 bits are mixed into 32 by XOR of its two halves, and a null parentNode
        // contributes 0.
        int hash = this.leaf.hashCode() ^ 1000003;
        long l = Double.doubleToLongBits(this.splitValue);
        long l2 = Double.doubleToLongBits(this.splitScore);
        hash = (((((hash * 1000003 ^ this.featureIndex) * 1000003 ^ (int) (l ^ (l >>> 32))) * 1000003
                ^ (int) (l2 ^ (l2 >>> 32))) * 1000003 ^ this.lowerBound) * 1000003 ^ this.upperBound) * 1000003
                ^ this.predicate.hashCode();
        int hashCode = this.parentNode == null ? 0 : this.parentNode.hashCode();
        return ((hash * 1000003 ^ hashCode) * 1000003 ^ this.depth) * 1000003 ^ this.unsplittable.hashCode();
    }

    @Override
    public final String toString() {
        List unsplittable = this.unsplittable;
        SplitNode parentNode = this.parentNode;
        IntPredicate predicate = this.predicate;
        String valueOf = String.valueOf(this.leaf);
        String valueOf2 = String.valueOf(predicate);
        String valueOf3 = String.valueOf(parentNode);
        String valueOf4 = String.valueOf(unsplittable);
        // The capacity is the lengths of the four variable strings plus 248 for labels and
        // numbers. It is only a sizing hint, so a low estimate just lets the builder grow.
        StringBuilder sb = new StringBuilder(valueOf.length() + 248 + valueOf2.length() + valueOf3.length() + valueOf4.length());
        sb.append("NodeSplit{leafNode=");
        sb.append(valueOf);
        sb.append(", featureIndex=");
        sb.append(this.featureIndex);
        sb.append(", splitValue=");
        sb.append(this.splitValue);
        sb.append(", splitScore=");
        sb.append(this.splitScore);
        sb.append(", dataOrderIndexLowerBound=");
        sb.append(this.lowerBound);
        sb.append(", dataOrderIndexUpperBound=");
        sb.append(this.upperBound);
        sb.append(", predicate=");
        sb.append(valueOf2);
        sb.append(", parentNode=");
        sb.append(valueOf3);
        sb.append(", depth=");
        sb.append(this.depth);
        sb.append(", unsplittable=");
        sb.append(valueOf4);
        sb.append("}");
        return sb.toString();
    }

    public NodeSplit() {
        throw null;
    }
}
