/*
 * Holds one wake-lock total hold-ratio anomaly row as twelve final fields. It is the type the
 * insert adapter writes, binding each field to the column of the same name. equals, hashCode and
 * toString each treat all twelve fields in declaration order, the same order as the column list in
 * the insert statement. Nothing is validated on construction, and Intrinsics.areEqual keeps string
 * comparison null-tolerant.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WakeLockTotalHoldRatioAnomalyEntity {
    public final long id;
    public final long queryTimeMs;
    public final String sessionId;
    public final String eventId;
    public final int batteryLevel;
    public final boolean isMittdMeet;
    public final boolean isMittdReliable;
    public final long uid;
    public final String packageName;
    public final long intervalMs;
    public final long backgroundDurationDiffMs;
    public final long totalDurationDiffMs;

    /**
     * Keeps each argument as given; an id of 0 is later sent to the table as NULL by the insert
     * adapter.
     */
    public WakeLockTotalHoldRatioAnomalyEntity(
            final long id,
            final long queryTimeMs,
            final String sessionId,
            final String eventId,
            final int batteryLevel,
            final boolean isMittdMeet,
            final boolean isMittdReliable,
            final long uid,
            final String packageName,
            final long intervalMs,
            final long backgroundDurationDiffMs,
            final long totalDurationDiffMs
    ) {
        this.id = id;
        this.queryTimeMs = queryTimeMs;
        this.sessionId = sessionId;
        this.eventId = eventId;
        this.batteryLevel = batteryLevel;
        this.isMittdMeet = isMittdMeet;
        this.isMittdReliable = isMittdReliable;
        this.uid = uid;
        this.packageName = packageName;
        this.intervalMs = intervalMs;
        this.backgroundDurationDiffMs = backgroundDurationDiffMs;
        this.totalDurationDiffMs = totalDurationDiffMs;
    }

    @Override
    public final boolean equals(Object o) {
        // Identity short-circuits the field-by-field walk.
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, so equals(null) is false.
        if (!(o instanceof WakeLockTotalHoldRatioAnomalyEntity)) {
            return false;
        }
        WakeLockTotalHoldRatioAnomalyEntity other = (WakeLockTotalHoldRatioAnomalyEntity) o;
        if (this.id != other.id) {
            return false;
        }
        if (this.queryTimeMs != other.queryTimeMs) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to String.equals.
        if (!Intrinsics.areEqual(this.sessionId, other.sessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventId, other.eventId)) {
            return false;
        }
        if (this.batteryLevel != other.batteryLevel) {
            return false;
        }
        if (this.isMittdMeet != other.isMittdMeet) {
            return false;
        }
        if (this.isMittdReliable != other.isMittdReliable) {
            return false;
        }
        if (this.uid != other.uid) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageName, other.packageName)) {
            return false;
        }
        if (this.intervalMs != other.intervalMs) {
            return false;
        }
        if (this.backgroundDurationDiffMs != other.backgroundDurationDiffMs) {
            return false;
        }
        return this.totalDurationDiffMs == other.totalDurationDiffMs;
    }

    @Override
    public final int hashCode() {
        // The running result is multiplied by 31 before each further field is added, from id first
        // to totalDurationDiffMs last. With id hashing to 1 and queryTimeMs to 2, the first two
        // steps give (1 × 31 + 2) × 31 = 1023.
        int result = Utils.hashLong(this.id) * 31;
        result = (result + Utils.hashLong(this.queryTimeMs)) * 31;
        result = (result + this.sessionId.hashCode()) * 31;
        result = result + this.eventId.hashCode();
        // A null packageName contributes 0 to the hash.
        int packageNameHash = this.packageName == null ? 0 : this.packageName.hashCode();
        result = (result * 31) + this.batteryLevel;
        result = (result * 31) + Utils.hashBoolean(this.isMittdMeet);
        result = (result * 31) + Utils.hashBoolean(this.isMittdReliable);
        result = (result * 31) + Utils.hashLong(this.uid);
        result = (result * 31) + packageNameHash;
        result = (result * 31) + Utils.hashLong(this.intervalMs);
        result = (result * 31) + Utils.hashLong(this.backgroundDurationDiffMs);
        result = (result * 31) + Utils.hashLong(this.totalDurationDiffMs);
        return result;
    }

    @Override
    public final String toString() {
        // Fields are concatenated in declaration order; a null string prints as null.
        return "WakeLockTotalHoldRatioAnomalyEntity(" + "id=" + this.id + ", " + "queryTimeMs=" + this.queryTimeMs + ", " + "sessionId=" + this.sessionId + ", " + "eventId=" + this.eventId + ", " + "batteryLevel=" + this.batteryLevel + ", " + "isMittdMeet=" + this.isMittdMeet + ", " + "isMittdReliable=" + this.isMittdReliable + ", " + "uid=" + this.uid + ", " + "packageName=" + this.packageName + ", " + "intervalMs=" + this.intervalMs + ", " + "backgroundDurationDiffMs=" + this.backgroundDurationDiffMs + ", " + "totalDurationDiffMs=" + this.totalDurationDiffMs + ")";
    }
}
