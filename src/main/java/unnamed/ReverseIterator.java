package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class ReverseIterator implements Iterator {
    final BatteryHistory history;
    final long startTimestamp;
    final int size;
    int index;
    long cursor;

    public ReverseIterator(BatteryHistory history, long timestampMillis) {
        this.history = history;
        this.startTimestamp = timestampMillis;
        this.size = history.nodes.size();
        this.index = timestampMillis <= history.endTime ? history.indexOf(timestampMillis) : this.size;
        this.cursor = timestampMillis;
    }

    @Override
    public final boolean hasNext() {
        return this.index >= 0;
    }

    @Override
    public final Object next() {
        int current = this.index;
        if (current >= 0) {
            BatteryEvents event;
            int defaultIndex = BatteryHistory.DEFAULT_INDEX;
            if (current == this.size) {
                event = BatteryEvents.ofTimestamp(this.cursor);
                this.cursor = this.history.endTime;
            } else {
                BatteryEvents nodeEvent = ((CumulativeNode) this.history.nodes.get(current)).event;
                event = BatteryEvents.of(this.cursor, nodeEvent.state);
                this.cursor = nodeEvent.timestamp + -1L;
            }
            this.index--;
            return event;
        }
        throw new NoSuchElementException();
    }
}
