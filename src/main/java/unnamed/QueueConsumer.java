/*
 * Consumer that adds each received NodeSplit to a priority queue unchanged; anything other than a
 * NodeSplit throws ClassCastException.
 */
package unnamed;


import java.util.PriorityQueue;
import java.util.function.Consumer;

public final class QueueConsumer implements Consumer {
    public final PriorityQueue queue;

    public QueueConsumer(PriorityQueue presentQueue) {
        queue = presentQueue;
    }

    @Override
    public final void accept(Object obj) {
        queue.add((NodeSplit) obj);
    }

    public final Consumer andThen(Consumer peekedSplit) {
        return Consumer.super.andThen(peekedSplit);
    }
}
