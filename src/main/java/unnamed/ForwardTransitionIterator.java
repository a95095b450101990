/*
 * Walks an EventHistory forward from a start time, yielding stored node events and then a closing
 * event with null state at the history's lastTimestamp. The start index comes from rules.indexAt,
 * or is size when the start lies past lastTimestamp. The first event returned is always re-stamped
 * with the start time.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates events in chronological order from the start time; the last one is a stateless event
 * at the history's last timestamp.
 */
final class ForwardTransitionIterator implements Iterator {
    boolean first;
    int index;
    final EventHistory rules;
    final long startTime;
    final int size;

    public ForwardTransitionIterator(final EventHistory rules, final long beginTime) {
        super();
        this.startTime = beginTime;
        this.rules = rules;
        // Snapshot of the node count taken at construction. Nodes added later are not visited, and
        // the synthetic last event is produced when index equals this value.
        final int size = rules.nodes.size();
        this.size = size;
        int indexAt = size;
        // If beginTime is past lastTimestamp, index becomes size, and the iterator yields exactly
        // one event: the synthetic one, moved to beginTime with null state.
        if (beginTime <= rules.lastTimestamp) {
            indexAt = rules.indexAt(beginTime);
        }
        this.index = indexAt;
        this.first = true;
    }

    @Override
    public final boolean hasNext() {
        // The bound is inclusive, so size - index + 1 events come out. For example, 3 nodes
        // starting at index 1 yield nodes 1 and 2 and then the synthetic event.
        return this.index <= this.size;
    }

    @Override
    public final Object next() {
        int size;
        if ((size = this.index) <= this.size) {
            final EventHistory rules = this.rules;
            BatteryEvent2 event;
            if ((size = this.index) == this.size) {
                final long lastTimestamp = rules.lastTimestamp;
                event = new BatteryEvent2(lastTimestamp, (ZonedSnapshot) null);
            }
            else {
                event = ((HistoryNode) rules.nodes.get(size)).event;
            }
            final boolean first = this.first;
            BatteryEvent2 result = event;
            if (first) {
                // The first event is moved to the start time.
                this.first = false;
                // Only the timestamp changes; the state is kept, and it is null if the first event
                // is the synthetic one.
                result = new BatteryEvent2(this.startTime, event.state);
            }
            ++this.index;
            return result;
        }
        throw new NoSuchElementException();
    }
}
