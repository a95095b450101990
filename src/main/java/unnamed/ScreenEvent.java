/*
 * Immutable screen event row holding a millisecond timestamp, an integer state and a timezone,
 * with an id that is always null so the insert leaves the row id to the database. Equality and
 * hash code depend only on those three fields, which keeps the two consistent.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenEvent {
    private final Long _id;
    public final long timestampMillis;
    public final int state;
    public final int timezone;

    public ScreenEvent(long j, int i, int i2) {
        this._id = null;
        this.timestampMillis = j;
        this.state = i;
        this.timezone = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenEvent)) {
            return false;
        }
        ScreenEvent screenEvent = (ScreenEvent) obj;
        Long l = screenEvent._id;
        if (!Intrinsics.areEqual((Object) null, null)) {
            return false;
        }
        if (this.timestampMillis != screenEvent.timestampMillis) {
            return false;
        }
        if (this.state != screenEvent.state) {
            return false;
        }
        return this.timezone == screenEvent.timezone;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31; with h the hashLong of the timestamp, state 1
        // and timezone 0 give (h*31+1)*31.
        return (((Utils.hashLong(this.timestampMillis) * 31) + this.state) * 31) + this.timezone;
    }

    @Override
    public final String toString() {
        return "ScreenEvents(id=null, timestampMillis=" + this.timestampMillis + ", state=" + this.state + ", timezone=" + this.timezone + ")";
    }
}
