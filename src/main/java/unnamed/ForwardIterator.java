/*
 * Walks a SegmentedHistory's node events forward from a start time, then yields one state-less
 * event stamped with history.end. The first event returned carries the start time in place of its
 * own timestamp, so iteration begins exactly at the requested moment. A start after history.end
 * yields only the state-less marker, stamped with the start time.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class ForwardIterator implements Iterator {
    final SegmentedHistory history;
    final long startTimestamp;
    final int size;
    int index;
    boolean first;

    public ForwardIterator(SegmentedHistory history, long timestampMillis) {
        this.history = history;
        this.startTimestamp = timestampMillis;
        this.size = history.segments.size();
        this.index = timestampMillis <= history.end ? history.indexAt(timestampMillis) : this.size;
        this.first = true;
    }

    @Override
    public final boolean hasNext() {
        // index runs up to size inclusive, since the value size stands for the end marker.
        return this.index <= this.size;
    }

    @Override
    public final Object next() {
        int current = this.index;
        int count = this.size;
        if (current <= count) {
            int defaultIndex = SegmentedHistory.INITIAL_INDEX;
            // Past the last node, a state-less event marks the end of the history
            BatteryEvents event = current == count ? BatteryEvents.ofTimestamp(this.history.end) : ((CumulativeNode) this.history.segments.get(current)).event;
            if (this.first) {
                this.first = false;
                event = BatteryEvents.of(this.startTimestamp, event.state);
            }
            this.index++;
            return event;
        }
        throw new NoSuchElementException();
    }
}
