/*
 * Immutable record of one airplane-mode change: its timestamp, a state code and a timezone value.
 * Equality and hashing both use exactly these three fields, so equal events always share a hash
 * code, and the id field stays null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AirplaneEvent {
    public final long timestampMillis;
    public final int state;
    public final int timezone;
    private final Long id = null;

    public AirplaneEvent(long timestampMillis, int state, int timezone) {
        this.timestampMillis = timestampMillis;
        this.state = state;
        this.timezone = timezone;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if(!(other instanceof AirplaneEvent)) {
            return false;
        }

        Long otherId = ((AirplaneEvent)other).id;
        if(!Intrinsics.areEqual((Object) null, null)) {
            return false;
        }

        if(this.timestampMillis != ((AirplaneEvent)other).timestampMillis) {
            return false;
        }

        if(this.state != ((AirplaneEvent)other).state) {
            return false;
        }

        return this.timezone == ((AirplaneEvent)other).timezone;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // This is the usual multiply-by-31 combination. For example, if Utils.hashLong returned 5
        // for the timestamp, with state 1 and timezone 0, the result is (5*31+1)*31+0 = 4836.
        return (Utils.hashLong(this.timestampMillis) * 0x1F + this.state) * 0x1F + this.timezone;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "AirplaneEvents(id=null, timestampMillis=" + this.timestampMillis + ", state=" + this.state + ", timezone=" + this.timezone + ")";
    }
}
