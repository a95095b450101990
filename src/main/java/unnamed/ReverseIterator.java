/*
 * Walks a SegmentedHistory backward from a start time, pairing each node's state with the latest
 * moment it covers. The first event is stamped with the start time; a start after history.end
 * first yields a state-less event at that time, then continues from history.end. Each later event
 * is stamped one before the timestamp of the node returned just before it, e.g. after a node at
 * 200 the next event is stamped 199.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class ReverseIterator implements Iterator {
    final SegmentedHistory history;
    final long startTimestamp;
    final int size;
    int index;
    long cursor;

    public ReverseIterator(SegmentedHistory history, long timestampMillis) {
        this.history = history;
        this.startTimestamp = timestampMillis;
        this.size = history.segments.size();
        this.index = timestampMillis <= history.end ? history.indexAt(timestampMillis) : this.size;
        this.cursor = timestampMillis;
    }

    @Override
    public final boolean hasNext() {
        // Iteration ends once index 0 has been returned and index drops to -1.
        return this.index >= 0;
    }

    @Override
    public final Object next() {
        int current = this.index;
        if (current >= 0) {
            BatteryEvents event;
            int defaultIndex = SegmentedHistory.INITIAL_INDEX;
            if (current == this.size) {
                event = BatteryEvents.ofTimestamp(this.cursor);
                this.cursor = this.history.end;
            } else {
                BatteryEvents nodeEvent = ((CumulativeNode) this.history.segments.get(current)).event;
                event = BatteryEvents.of(this.cursor, nodeEvent.state);
                this.cursor = nodeEvent.timestamp + -1L;
            }
            this.index--;
            return event;
        }
        throw new NoSuchElementException();
    }
}
