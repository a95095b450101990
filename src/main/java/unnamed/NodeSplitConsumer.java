/*
 * Consumer that re-parents each NodeSplit it receives. It copies the split, attaches the given
 * parent node, sets the depth to one more than the parent split's depth, and adds the copy to a
 * priority queue.
 */
package unnamed;


import java.util.PriorityQueue;
import java.util.function.Consumer;

public final class NodeSplitConsumer implements Consumer {
    private final int mode;
    public final PriorityQueue queue;
    public final SplitNode parentNode;
    public final NodeSplit parent;

    public NodeSplitConsumer(PriorityQueue queue, SplitNode parentNode, NodeSplit parent, int mode) {
        this.mode = mode;
        this.queue = queue;
        this.parentNode = parentNode;
        this.parent = parent;
    }

    @Override
    public final void accept(Object obj) {
        int mode = this.mode;

        // Both values of mode take the same steps.
        if (mode != 0) {
            NodeSplit node = (NodeSplit) obj;
            SplitBuilder builder = new SplitBuilder(node);
            builder.parentNode = parentNode;
            // A child of a depth-1 split gets depth 2. The copy keeps the original's other fields,
            // and setDepth leaves the copied flags at 63, so build succeeds.
            builder.setDepth(parent.depth + 1);
            NodeSplit split = builder.build();
            queue.add(split);
        } else {
            NodeSplit node = (NodeSplit) obj;
            SplitBuilder builder = new SplitBuilder(node);
            builder.parentNode = parentNode;
            builder.setDepth(parent.depth + 1);
            NodeSplit split = builder.build();
            queue.add(split);
        }
    }

    public final Consumer andThen(Consumer peekedSplit) {
        if (mode != 0) {
            return Consumer.super.andThen(peekedSplit);
        }
            return Consumer.super.andThen(peekedSplit);
    }
}
