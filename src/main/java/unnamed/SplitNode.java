/*
 * Internal tree node that routes a record by comparing one feature against a threshold. Its prune
 * merges sibling leaves that predict the same class.
 */
package unnamed;

import java.util.List;

public final class SplitNode extends TreeNode {

    @SerializedField(name = "nodeSize")
    private final int nodeSize;

    @SerializedField(name = "featureIndex")
    private final int featureIndex;

    @SerializedField(name = "trueChild")
    public TreeNode trueChild;

    @SerializedField(name = "falseChild")
    public TreeNode falseChild;

    @SerializedField(name = "splitValue")
    private  final double splitValue;

    public SplitNode(int featureIndex, double splitValue, TreeNode trueChild, TreeNode falseChild) {
        // The size is fixed at construction from both children's sizes.
        this.nodeSize = trueChild.size() + falseChild.size();
        this.featureIndex = featureIndex;
        this.trueChild = trueChild;
        this.falseChild = falseChild;
        this.splitValue = splitValue;
    }

    @Override
    public final int size() {
        return this.nodeSize;
    }

    @Override
    public final LeafNode predict(List testRecord) {
        // Values at or below the threshold go to trueChild, the same test ThresholdPredicate
        // applies. The record must hold a Double at featureIndex.
        if (((Double)testRecord.get(this.featureIndex)).doubleValue() <= this.splitValue) {
            return this.trueChild.predict(testRecord);
        }
        return this.falseChild.predict(testRecord);
    }

    @Override
    public final TreeNode prune() {
        // Children are pruned first so merges cascade upward: once two leaves merge here, this
        // node may itself become a leaf that its parent can merge.
        this.trueChild = this.trueChild.prune();
        this.falseChild = this.falseChild.prune();
        TreeNode node = this;
        TreeNode treeNode = this.falseChild;
        TreeNode trueChild = this.trueChild;
        // Two leaves predicting the same class collapse into one leaf
        if ((trueChild instanceof LeafNode) && (treeNode instanceof LeafNode)) {
            LeafNode trueNode = (LeafNode) trueChild;
            int trueClassIndex = trueNode.predictedClass;
            if (trueClassIndex == ((LeafNode) treeNode).predictedClass) {
                int[] treeArr = trueNode.classCounts;
                int[] rfCounts = ((LeafNode) treeNode).classCounts;
                int length = treeArr.length;
                int[] a = new int[length];
                // Class counts are added element-wise, so [3,1] and [2,0], both predicting class
                // 0, merge into [5,1]. The false child's array must be at least as long as the
                // true child's.
                for (int i = 0; i < length; i++) {
                    a[i] = treeArr[i] + rfCounts[i];
                }
                node = new LeafNode(a);
            }
        }
        return node;
    }
}
