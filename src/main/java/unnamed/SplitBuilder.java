/*
 * Mutable builder for NodeSplit that tracks which primitive fields have been set through a
 * bitmask. It refuses to build until every bit is set and the required references are non-null. It
 * starts either empty or as a full copy of an existing split.
 */
package unnamed;

import java.util.List;
import java.util.function.IntPredicate;

public final class SplitBuilder {

    public LeafNode leaf;
    public int featureIndex;
    public double splitValue;
    public double splitScore;
    public int lowerBound;
    public int upperBound;
    public IntPredicate predicate;
    public SplitNode parentNode;
    private int depth;
    private List unsplittable;
    /**
     * Bits 1, 2, 4, 8 and 16 mark featureIndex, splitValue, splitScore, lowerBound and upperBound,
     * and bit 32 marks depth. Only setDepth updates its own bit, so callers that assign the public
     * fields must set their bits directly.
     */
    public byte setFlags;

    public SplitBuilder(NodeSplit node) {
        this.leaf = node.leaf;
        this.featureIndex = node.featureIndex;
        this.splitValue = node.splitValue;
        this.splitScore = node.splitScore;
        this.lowerBound = node.lowerBound;
        this.upperBound = node.upperBound;
        this.predicate = node.predicate;
        this.parentNode = node.parentNode;
        this.depth = node.depth;
        this.unsplittable = node.unsplittable;
        // A copied split counts as complete, so all six bits are set.
        this.setFlags = 63;
    }

    public final void setUnsplittable(List unsplittable) {
        if (unsplittable == null) {
            throw new NullPointerException("Null unsplittable");
        }
        this.unsplittable = unsplittable;
    }

    public final void setDepth(int depth) {
        this.depth = depth;
        this.setFlags = (byte) (this.setFlags | 32);
    }

    public final NodeSplit build() {
        // Every missing part is reported by name in one IllegalStateException; parentNode is
        // optional and is not checked.
        if (this.setFlags != 63 || this.leaf == null || this.predicate == null || this.unsplittable == null) {
            StringBuilder sb = new StringBuilder();
            if (this.leaf == null) {
                sb.append(" leafNode");
            }
            if ((this.setFlags & 1) == 0) {
                sb.append(" featureIndex");
            }
            if ((this.setFlags & 2) == 0) {
                sb.append(" splitValue");
            }
            if ((this.setFlags & 4) == 0) {
                sb.append(" splitScore");
            }
            if ((this.setFlags & 8) == 0) {
                sb.append(" dataOrderIndexLowerBound");
            }
            if ((this.setFlags & 16) == 0) {
                sb.append(" dataOrderIndexUpperBound");
            }
            if (this.predicate == null) {
                sb.append(" predicate");
            }
            if ((this.setFlags & 32) == 0) {
                sb.append(" depth");
            }
            if (this.unsplittable == null) {
                sb.append(" unsplittable");
            }
            throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
        }
        return new NodeSplit(this.leaf, this.featureIndex, this.splitValue, this.splitScore, this.lowerBound, this.upperBound, this.predicate, this.parentNode, this.depth, this.unsplittable);
    }

    /**
     * An empty builder has no bits set; setDepth alone gives 32, which build rejects.
     */
    public SplitBuilder() {
    }
}
