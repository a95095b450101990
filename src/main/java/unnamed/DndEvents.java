/*
 * Holds a row of dnd_events: a timestamp, an integer state and an integer timezone, with value
 * equality and a readable toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DndEvents {
    /**
     * The only constructor leaves this null, so two instances made here are equal whenever their
     * other three fields are.
     */
    private final Long id;
    public final long timestampMillis;
    public final int state;
    public final int timezone;

    public DndEvents(long timestampMillis, int state, int timezone) {
        this.id = null;
        this.timestampMillis = timestampMillis;
        this.state = state;
        this.timezone = timezone;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        result = true;
        if (this == other) {
            result = true;
        } else if (!(other instanceof DndEvents)) {
            result = false;
        } else if (!Intrinsics.areEqual(this.id, ((DndEvents) other).id)) {
            result = false;
        } else if (this.timestampMillis != ((DndEvents) other).timestampMillis) {
            result = false;
        } else if (this.state != ((DndEvents) other).state) {
            result = false;
        } else if (this.timezone != ((DndEvents) other).timezone) {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // The id is always null and does not take part in the hash.
        return ((Utils.hashLong(this.timestampMillis) * 31) + this.state) * 31 + this.timezone;
    }

    @Override
    public final String toString() {
        // Prints id=null for objects built through this constructor.
        return "DndEvents(id=" + this.id + ", timestampMillis=" + this.timestampMillis + ", state=" + this.state + ", timezone=" + this.timezone + ')';
    }
}
