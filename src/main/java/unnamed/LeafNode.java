/*
 * Terminal tree node holding weighted class counts, their total and the majority class, plus the
 * impurity measure used to score splits.
 */
package unnamed;

import java.util.List;

public final class LeafNode extends TreeNode {

    @SerializedField(name = "nodeSize")
    public final int nodeSize;

    @SerializedField(name = "predictedClassIndex")
    public final int predictedClass;

    @SerializedField(name = "classCountArray")
    public final int[] classCounts;

    public LeafNode(int[] classCounts) {
        this.nodeSize = (int) MathUtil.sum(classCounts);
        int predictedClass;
        if (classCounts.length == 0) {
            predictedClass = -1;
        } else {
            // Majority vote with ties going to the lowest index: counts [2,5,5] predict class 1,
            // and an empty array gives -1.
            predictedClass = 0;
            int baseCount = classCounts[0];
            for (int c = 1; c < classCounts.length; c++) {
                int count = classCounts[c];
                if (count > baseCount) {
                    predictedClass = c;
                }
                if (count > baseCount) {
                    baseCount = count;
                }
            }
        }
        this.predictedClass = predictedClass;
        this.classCounts = classCounts;
    }

    final double impurity(SplitRule splitRule) {
        return computeImpurity(splitRule, this.nodeSize, this.classCounts);
    }

    static double computeImpurity(SplitRule splitRule, int nodeSize, int[] responseVarCounts) {
        // Only GINI is computed; any other rule returns 0.0. Gini is 1 minus the sum of squared
        // counts over the size squared, so counts [3,1] with size 4 give 1 - 10/16 = 0.375. A null
        // or empty array throws, and a nodeSize of 0 yields NaN.
        if (splitRule == SplitRule.GINI) {
            if (responseVarCounts != null) {
                int length = responseVarCounts.length;
                if (length != 0) {
                    double responseVarCountSquaresSum = 0.0d;
                    for (int i : responseVarCounts) {
                        if (i > 0) {
                            double count = i;
                            responseVarCountSquaresSum += count * count;
                        }
                    }
                    double size = nodeSize;
                    return 1.0D - (responseVarCountSquaresSum / (size * size));
                }
            }
            throw new IllegalArgumentException("Null or empty responseVariableCountArray");
        }
        return 0.0d;
    }

    @Override
    public final int size() {
        return this.nodeSize;
    }

    /**
     * A leaf is its own prediction and cannot be pruned further, so predict and prune both return
     * this.
     */
    @Override
    public final LeafNode predict(List list) {
        return this;
    }

    @Override
    public final TreeNode prune() {
        return this;
    }
}
