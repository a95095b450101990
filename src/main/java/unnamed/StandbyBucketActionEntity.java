/*
 * Records one standby bucket action as an immutable value whose id is always 0 in memory, so every
 * insert asks the database for a new id. equals and hashCode use only the seven constructor
 * arguments, and toString shows the action source by name rather than number.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StandbyBucketActionEntity {
    /**
     * Set to 0 by the constructor; hashCode and toString use the constant 0 in its place.
     */
    private final long id;
    public final String sessionId;
    public final String anomalyEventId;
    public final String packageName;
    public final long timestampMs;
    public final long expireTimeMs;
    public final int bucket;
    public final int actionSource;

    /**
     * packageName is the only argument checked: a null makes the throw null below raise
     * NullPointerException, leaving the object unbuilt; sessionId and anomalyEventId are not
     * checked.
     */
    public StandbyBucketActionEntity(String sessionId, String anomalyEventId, String packageName, long timestampMs, long expireTimeMs, int bucket, int actionSource) {
        if (packageName != null) {
            this.id = 0L;
            this.sessionId = sessionId;
            this.anomalyEventId = anomalyEventId;
            this.packageName = packageName;
            this.timestampMs = timestampMs;
            this.expireTimeMs = expireTimeMs;
            this.bucket = bucket;
            this.actionSource = actionSource;
            return;
        }
        throw null;
    }

    /**
     * Compares the seven non-id fields in declaration order; since id is always 0 it has no effect
     * on the result.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StandbyBucketActionEntity)) {
            return false;
        }
        StandbyBucketActionEntity other = (StandbyBucketActionEntity) obj;
        long otherId = other.id;
        if (!Intrinsics.areEqual(this.sessionId, other.sessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.anomalyEventId, other.anomalyEventId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageName, other.packageName)) {
            return false;
        }
        if (this.timestampMs != other.timestampMs) {
            return false;
        }
        if (this.expireTimeMs != other.expireTimeMs) {
            return false;
        }
        if (this.bucket != other.bucket) {
            return false;
        }
        if (this.actionSource != other.actionSource) {
            return false;
        }
        return true;
    }

    /**
     * Folds fields as h * 31 + next, starting from the hash of the constant 0 for id; sessionId
     * and anomalyEventId are dereferenced, so a null in either throws here.
     */
    @Override
    public final int hashCode() {
        return (((((((((((((DoubleHash.hashLong(0L) * 31) + this.sessionId.hashCode()) * 31) + this.anomalyEventId.hashCode()) * 31) + this.packageName.hashCode()) * 31) + DoubleHash.hashLong(this.timestampMs)) * 31) + DoubleHash.hashLong(this.expireTimeMs)) * 31) + this.bucket) * 31) + this.actionSource;
    }

    @Override
    public final String toString() {
        String sessionId = this.sessionId;
        String anomalyEventId = this.anomalyEventId;
        String packageName = this.packageName;
        long timestampMs = this.timestampMs;
        long expireTimeMs = this.expireTimeMs;
        int bucket = this.bucket;
        // The numeric action source is turned into a name by InstantConverter.getActionSourceName
        // before printing.
        String actionSourceName = InstantConverter.getActionSourceName(this.actionSource);
        StringBuilder sb = new StringBuilder();
        // id=0 is written as a literal, matching the constructor's fixed value.
        sb.append("StandbyBucketActionEntity(id=0, sessionId=");
        sb.append(sessionId);
        sb.append(", anomalyEventId=");
        sb.append(anomalyEventId);
        sb.append(", packageName=");
        sb.append(packageName);
        sb.append(", timestampMs=");
        sb.append(timestampMs);
        sb.append(", expireTimeMs=");
        sb.append(expireTimeMs);
        sb.append(", bucket=");
        sb.append(bucket);
        sb.append(", actionSource=");
        sb.append(actionSourceName);
        sb.append(")");
        return sb.toString();
    }
}
