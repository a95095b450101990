/*
 * Walks an EventHistory backward from a start time, stamping each event with the end of the span
 * it covers rather than its own start. nextEnd carries that end from one call to the next and
 * drops to just before each node's timestamp. Starting past lastTimestamp first yields a
 * null-state event at the start time.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates events in reverse chronological order from the start time; each event is stamped with
 * the end of the span it covers.
 */
final class ReverseTransitionIterator implements Iterator {
    long nextEnd;
    int index;
    final EventHistory rules;
    final long startTime;
    final int size;

    public ReverseTransitionIterator(final EventHistory rules, final long longValue) {
        super();
        this.startTime = longValue;
        this.rules = rules;
        final int size = rules.nodes.size();
        this.size = size;
        int indexAt = size;
        // Past lastTimestamp, index is set to size, so the first next() call produces the
        // synthetic event.
        if (longValue <= rules.lastTimestamp) {
            indexAt = rules.indexAt(longValue);
        }
        this.index = indexAt;
        this.nextEnd = longValue;
    }

    @Override
    public final boolean hasNext() {
        // Iteration runs down to index 0, so it yields index + 1 events counting the synthetic
        // one.
        return this.index >= 0;
    }

    @Override
    public final Object next() {
        final int index = this.index;
        if (index >= 0) {
            BatteryEvent2 batteryEvent2;
            if (index == this.size) {
                final long nextEnd = this.nextEnd;
                batteryEvent2 = new BatteryEvent2(nextEnd, (ZonedSnapshot) null);
                // Example: with lastTimestamp 300, start 400 and nodes at 100 and 200, the events
                // are (400, null), then (300, node 1's state), then (199, node 0's state).
                this.nextEnd = this.rules.lastTimestamp;
            }
            else {
                final BatteryEvent2 event = ((HistoryNode) this.rules.nodes.get(index)).event;
                batteryEvent2 = new BatteryEvent2(this.nextEnd, event.state);
                // Subtracting 1 keeps adjacent spans from sharing an endpoint: the earlier node's
                // span ends one millisecond before this node starts.
                this.nextEnd = event.timestamp + -1L;
            }
            --this.index;
            return batteryEvent2;
        }
        throw new NoSuchElementException();
    }
}
