/*
 * Holds one wake-lock background hold-ratio anomaly row as twelve final fields, with value
 * equality, a matching hash and a readable string form. equals compares every field in declaration
 * order, using Intrinsics.areEqual for the three strings so that a null matches only null.
 * hashCode folds the same fields in the same order with the usual 31 multiplier, so two equal
 * entities hash alike. The constructor checks and normalizes nothing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WakeLockBackgroundHoldRatioAnomalyEntity {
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
     * Stores each argument exactly as given, with no checks or conversions.
     */
    public WakeLockBackgroundHoldRatioAnomalyEntity(final long id, final long queryTimeMs, final String sessionId, final String eventId, final int batteryLevel, final boolean isMittdMeet, final boolean isMittdReliable, final long uid, final String packageName, final long intervalMs, final long backgroundDurationDiffMs, final long totalDurationDiffMs) {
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
        if (!(o instanceof WakeLockBackgroundHoldRatioAnomalyEntity)) {
            return false;
        }
        WakeLockBackgroundHoldRatioAnomalyEntity other = (WakeLockBackgroundHoldRatioAnomalyEntity) o;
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
        // Each step adds the next field's hash to the running value and multiplies by 31, starting
        // from id. With id hashing to 1 and queryTimeMs to 2, this line gives (1 × 31 + 2) × 31 =
        // 1023.
        int hc = ((Utils.hashLong(this.id) * 31) + Utils.hashLong(this.queryTimeMs)) * 31;
        hc = ((hc + this.sessionId.hashCode()) * 31 + this.eventId.hashCode()) * 31;
        // A null packageName contributes 0; the value is computed here but added in its
        // declaration position, after uid.
        int packageNameHash = this.packageName == null ? 0 : this.packageName.hashCode();
        hc = ((hc + this.batteryLevel) * 31 + Utils.hashBoolean(this.isMittdMeet)) * 31;
        hc = ((hc + Utils.hashBoolean(this.isMittdReliable)) * 31 + Utils.hashLong(this.uid)) * 31;
        hc = ((hc + packageNameHash) * 31 + Utils.hashLong(this.intervalMs)) * 31;
        return ((hc + Utils.hashLong(this.backgroundDurationDiffMs)) * 31) + Utils.hashLong(this.totalDurationDiffMs);
    }

    @Override
    public final String toString() {
        // Produces the form Name(field=value, ...) with fields in declaration order; a null string
        // prints as null.
        StringBuilder sb = new StringBuilder();
        sb.append("WakeLockBackgroundHoldRatioAnomalyEntity(id=").append(this.id).append(", queryTimeMs=").append(this.queryTimeMs).append(", sessionId=").append(this.sessionId).append(", eventId=").append(this.eventId).append(", batteryLevel=").append(this.batteryLevel).append(", isMittdMeet=").append(this.isMittdMeet).append(", isMittdReliable=").append(this.isMittdReliable).append(", uid=").append(this.uid).append(", packageName=").append(this.packageName).append(", intervalMs=").append(this.intervalMs).append(", backgroundDurationDiffMs=").append(this.backgroundDurationDiffMs).append(", totalDurationDiffMs=").append(this.totalDurationDiffMs).append(")");
        return sb.toString();
    }
}
