/*
 * Common base for tree nodes: prediction, pruning and sample count.
 */
package unnamed;

import java.util.List;

public abstract class TreeNode {
    public abstract LeafNode predict(List list);

    public abstract TreeNode prune();

    public abstract int size();
}
