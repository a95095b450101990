/*
 * Immutable row of the WakeLockBackgroundDurationAnomalyEntity table. It holds one wake lock's
 * background and total holding durations for an app uid, along with query time, session and event
 * ids, battery level and two isMittd flags. equals and hashCode cover all twelve fields in the
 * same order, and toString prints them with rowId labeled id.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WakeLockBackgroundDurationAnomalyEntity {
    /**
     * 0 means the row is not stored yet; the insert adapter turns it into NULL so that SQLite
     * generates the id.
     */
    public final long rowId;
    public final long queryTimeMs;
    public final String sessionId;
    public final String eventId;
    /**
     * Stored in an INTEGER column; the adapter widens the int to long when binding.
     */
    public final int batteryLevel;
    public final boolean isMittdMeet;
    public final boolean isMittdReliable;
    public final long uid;
    /**
     * The only field here that may be null, mirroring the table's one nullable column; equals,
     * hashCode and the insert adapter each handle null for it.
     */
    public final String packageName;
    public final String wakeLockName;
    public final long backgroundHoldingDurationMs;
    public final long totalHoldingDurationMs;

    public WakeLockBackgroundDurationAnomalyEntity(final long rowId, final long queryTimeMs,
                                                          final String sessionId, final String eventId,
                                                          final int batteryLevel, final boolean isMittdMeet,
                                                          final boolean isMittdReliable, final long uid,
                                                          final String packageName, final String wakeLockName,
                                                          final long backgroundHoldingDurationMs,
                                                          final long totalHoldingDurationMs) {
        this.rowId = rowId;
        this.queryTimeMs = queryTimeMs;
        this.sessionId = sessionId;
        this.eventId = eventId;
        this.batteryLevel = batteryLevel;
        this.isMittdMeet = isMittdMeet;
        this.isMittdReliable = isMittdReliable;
        this.uid = uid;
        this.packageName = packageName;
        this.wakeLockName = wakeLockName;
        this.backgroundHoldingDurationMs = backgroundHoldingDurationMs;
        this.totalHoldingDurationMs = totalHoldingDurationMs;
    }

    /**
     * Checks the fields in declaration order and returns false at the first difference. Longs,
     * ints and booleans compare by value, and the four strings go through Intrinsics.areEqual,
     * which also treats two nulls as equal.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof WakeLockBackgroundDurationAnomalyEntity)) {
            return false;
        }
        WakeLockBackgroundDurationAnomalyEntity entity = (WakeLockBackgroundDurationAnomalyEntity) object;
        if (this.rowId != entity.rowId) {
            return false;
        }
        if (this.queryTimeMs != entity.queryTimeMs) {
            return false;
        }
        // String fields are compared with Intrinsics.areEqual, not ==, so two equal texts
        // held in different String instances still match.
        if (!Intrinsics.areEqual(this.sessionId, entity.sessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventId, entity.eventId)) {
            return false;
        }
        if (this.batteryLevel != entity.batteryLevel) {
            return false;
        }
        if (this.isMittdMeet != entity.isMittdMeet) {
            return false;
        }
        if (this.isMittdReliable != entity.isMittdReliable) {
            return false;
        }
        if (this.uid != entity.uid) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageName, entity.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wakeLockName, entity.wakeLockName)) {
            return false;
        }
        if (this.backgroundHoldingDurationMs != entity.backgroundHoldingDurationMs) {
            return false;
        }
        return this.totalHoldingDurationMs == entity.totalHoldingDurationMs;
    }

    /**
     * Starts from hashLong(rowId)*31 + hashLong(queryTimeMs). For each later field, it multiplies
     * the running value by 31 and adds that field's hash. Int overflow wraps around silently,
     * which is harmless for a hash code.
     */
    @Override
    public final int hashCode() {
        int hc1 = Utils.hashLong(this.rowId);
        int hc2 = Utils.hashLong(this.queryTimeMs);
        int hash = hc1 * 31 + hc2;
        hash = hash * 31 + this.sessionId.hashCode();
        hash = hash * 31 + this.eventId.hashCode();
        // batteryLevel is already an int, so it is added directly instead of going through a Utils
        // helper.
        hash = hash * 31 + this.batteryLevel;
        hash = hash * 31 + Utils.hashBoolean(this.isMittdMeet);
        hash = hash * 31 + Utils.hashBoolean(this.isMittdReliable);
        hash = hash * 31 + Utils.hashLong(this.uid);
        // packageName contributes 0 when null; sessionId, eventId and wakeLockName are hashed
        // directly, so they must not be null when hashCode is called.
        hash = hash * 31 + (this.packageName == null ? 0 : this.packageName.hashCode());
        hash = hash * 31 + this.wakeLockName.hashCode();
        hash = hash * 31 + Utils.hashLong(this.backgroundHoldingDurationMs);
        hash = hash * 31 + Utils.hashLong(this.totalHoldingDurationMs);
        return hash;
    }

    @Override
    public final String toString() {
        return "WakeLockBackgroundDurationAnomalyEntity(" +
                "id=" + this.rowId +
                ", queryTimeMs=" + this.queryTimeMs +
                ", sessionId=" + this.sessionId +
                ", eventId=" + this.eventId +
                ", batteryLevel=" + this.batteryLevel +
                ", isMittdMeet=" + this.isMittdMeet +
                ", isMittdReliable=" + this.isMittdReliable +
                ", uid=" + this.uid +
                ", packageName=" + this.packageName +
                ", wakeLockName=" + this.wakeLockName +
                ", backgroundHoldingDurationMs=" + this.backgroundHoldingDurationMs +
                ", totalHoldingDurationMs=" + this.totalHoldingDurationMs +
                ")";
    }
}
