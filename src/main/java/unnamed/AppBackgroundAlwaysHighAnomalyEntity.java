/*
 * Holds one always-high background anomaly record as an immutable value: twenty final fields set
 * once by the constructor and never changed. equals and hashCode give value semantics over every
 * field, so two records match only when all twenty agree, including recordId. toString prints each
 * field for logging. The insert adapter reads these fields directly and binds them, in declaration
 * order, to the columns of the AppBackgroundAlwaysHighAnomalyEntity table.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AppBackgroundAlwaysHighAnomalyEntity {
    /**
     * Written to the id column through nullif(?, 0), so a value of 0 leaves the id for the
     * database to assign while any other value is stored as given.
     */
    public final long recordId;
    public final long queryTimeMs;
    /**
     * sessionId and eventId must not be null once hashCode is used, since it calls hashCode on
     * them directly; the adapter binds both as text.
     */
    public final String sessionId;
    public final String eventId;
    public final int batteryLevel;
    public final boolean isMittdMeet;
    public final boolean isMittdReliable;
    public final long uid;
    /**
     * The only string field treated as nullable: hashCode uses 0 for it and the adapter binds SQL
     * NULL.
     */
    public final String packageName;
    public final long userId;
    public final long startTimeMs;
    public final long endTimeMs;
    /**
     * The four power values are compared with Double.compare in equals, so NaN equals NaN while
     * 0.0 and -0.0 count as different.
     */
    public final double consumePower;
    public final double foregroundUsageConsumePower;
    public final double foregroundServiceUsageConsumePower;
    public final double backgroundUsageConsumePower;
    public final long foregroundUsageTimeMs;
    public final long foregroundServiceUsageTimeMs;
    public final long backgroundUsageTimeMs;
    public final long screenOnTimeMs;

    /**
     * Stores every argument as given with no checks; a null sessionId or eventId is accepted here
     * and only fails later in hashCode.
     */
    public AppBackgroundAlwaysHighAnomalyEntity(long recordId, long queryTimeMs, String sessionId, String eventId, int batteryLevel, boolean isMittdMeet, boolean isMittdReliable, long uid, String packageName, long userId, long startTimeMs, long endTimeMs, double consumePower, double foregroundUsageConsumePower, double foregroundServiceUsageConsumePower, double backgroundUsageConsumePower, long foregroundUsageTimeMs, long foregroundServiceUsageTimeMs, long backgroundUsageTimeMs, long screenOnTimeMs) {
        this.recordId = recordId;
        this.queryTimeMs = queryTimeMs;
        this.sessionId = sessionId;
        this.eventId = eventId;
        this.batteryLevel = batteryLevel;
        this.isMittdMeet = isMittdMeet;
        this.isMittdReliable = isMittdReliable;
        this.uid = uid;
        this.packageName = packageName;
        this.userId = userId;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.consumePower = consumePower;
        this.foregroundUsageConsumePower = foregroundUsageConsumePower;
        this.foregroundServiceUsageConsumePower = foregroundServiceUsageConsumePower;
        this.backgroundUsageConsumePower = backgroundUsageConsumePower;
        this.foregroundUsageTimeMs = foregroundUsageTimeMs;
        this.foregroundServiceUsageTimeMs = foregroundServiceUsageTimeMs;
        this.backgroundUsageTimeMs = backgroundUsageTimeMs;
        this.screenOnTimeMs = screenOnTimeMs;
    }

    /**
     * Checks fields in declaration order and returns false at the first mismatch; a null or
     * non-instance argument fails the instanceof test and returns false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppBackgroundAlwaysHighAnomalyEntity)) {
            return false;
        }
        AppBackgroundAlwaysHighAnomalyEntity other = (AppBackgroundAlwaysHighAnomalyEntity) obj;
        // recordId is part of equality, so two otherwise identical records with different ids are
        // not equal.
        if (this.recordId != other.recordId) {
            return false;
        }
        if (this.queryTimeMs != other.queryTimeMs) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so null strings compare without throwing
        // here.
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
        if (this.userId != other.userId) {
            return false;
        }
        if (this.startTimeMs != other.startTimeMs) {
            return false;
        }
        if (this.endTimeMs != other.endTimeMs) {
            return false;
        }
        if (Double.compare(this.consumePower, other.consumePower) != 0) {
            return false;
        }
        if (Double.compare(this.foregroundUsageConsumePower, other.foregroundUsageConsumePower) != 0) {
            return false;
        }
        if (Double.compare(this.foregroundServiceUsageConsumePower, other.foregroundServiceUsageConsumePower) != 0) {
            return false;
        }
        if (Double.compare(this.backgroundUsageConsumePower, other.backgroundUsageConsumePower) != 0) {
            return false;
        }
        if (this.foregroundUsageTimeMs != other.foregroundUsageTimeMs) {
            return false;
        }
        if (this.foregroundServiceUsageTimeMs != other.foregroundServiceUsageTimeMs) {
            return false;
        }
        if (this.backgroundUsageTimeMs != other.backgroundUsageTimeMs) {
            return false;
        }
        if (this.screenOnTimeMs != other.screenOnTimeMs) {
            return false;
        }
        return true;
    }

    /**
     * Folds each field into the result as result * 31 + fieldHash in declaration order; int
     * overflow simply wraps. For example, if the first two field hashes were 1 and 2, the running
     * value after them would be 1 * 31 + 2 = 33.
     */
    @Override
    public final int hashCode() {
        int hashCode = ((((DoubleHash.hashLong(this.recordId) * 31) + DoubleHash.hashLong(this.queryTimeMs)) * 31) + this.sessionId.hashCode()) * 31;
        String packageName = this.packageName;
        // The running value from the first three fields continues here; packageName contributes 0
        // when null, and booleans, longs and doubles go through DoubleHash helpers.
        int result = ((((((((((((((((((((((((((((((((hashCode + this.eventId.hashCode()) * 31) + this.batteryLevel) * 31) + DoubleHash.hashBoolean(this.isMittdMeet)) * 31) + DoubleHash.hashBoolean(this.isMittdReliable)) * 31) + DoubleHash.hashLong(this.uid)) * 31) + (packageName == null ? 0 : packageName.hashCode())) * 31) + DoubleHash.hashLong(this.userId)) * 31) + DoubleHash.hashLong(this.startTimeMs)) * 31) + DoubleHash.hashLong(this.endTimeMs)) * 31) + DoubleHash.hashDouble(this.consumePower)) * 31) + DoubleHash.hashDouble(this.foregroundUsageConsumePower)) * 31) + DoubleHash.hashDouble(this.foregroundServiceUsageConsumePower)) * 31) + DoubleHash.hashDouble(this.backgroundUsageConsumePower)) * 31) + DoubleHash.hashLong(this.foregroundUsageTimeMs)) * 31) + DoubleHash.hashLong(this.foregroundServiceUsageTimeMs)) * 31) + DoubleHash.hashLong(this.backgroundUsageTimeMs)) * 31) + DoubleHash.hashLong(this.screenOnTimeMs);
        return result;
    }

    /**
     * Labels recordId as id to match the column name, and prints null strings as the text null.
     */
    @Override
    public final String toString() {
        long recordId = this.recordId;
        long queryTimeMs = this.queryTimeMs;
        String sessionId = this.sessionId;
        String eventId = this.eventId;
        int batteryLevel = this.batteryLevel;
        boolean isMittdMeet = this.isMittdMeet;
        boolean isMittdReliable = this.isMittdReliable;
        long uid = this.uid;
        String packageName = this.packageName;
        long userId = this.userId;
        long startTimeMs = this.startTimeMs;
        long endTimeMs = this.endTimeMs;
        double consumePower = this.consumePower;
        double foregroundUsageConsumePower = this.foregroundUsageConsumePower;
        double foregroundServiceUsageConsumePower = this.foregroundServiceUsageConsumePower;
        double backgroundUsageConsumePower = this.backgroundUsageConsumePower;
        long foregroundUsageTimeMs = this.foregroundUsageTimeMs;
        long foregroundServiceUsageTimeMs = this.foregroundServiceUsageTimeMs;
        long backgroundUsageTimeMs = this.backgroundUsageTimeMs;
        // screenOnTimeMs is read straight from the field rather than through a local; the output
        // is the same either way.
        return "AppBackgroundAlwaysHighAnomalyEntity(id=" + recordId + ", queryTimeMs=" + queryTimeMs + ", sessionId=" + sessionId + ", eventId=" + eventId + ", batteryLevel=" + batteryLevel + ", isMittdMeet=" + isMittdMeet + ", isMittdReliable=" + isMittdReliable + ", uid=" + uid + ", packageName=" + packageName + ", userId=" + userId + ", startTimeMs=" + startTimeMs + ", endTimeMs=" + endTimeMs + ", consumePower=" + consumePower + ", foregroundUsageConsumePower=" + foregroundUsageConsumePower + ", foregroundServiceUsageConsumePower=" + foregroundServiceUsageConsumePower + ", backgroundUsageConsumePower=" + backgroundUsageConsumePower + ", foregroundUsageTimeMs=" + foregroundUsageTimeMs + ", foregroundServiceUsageTimeMs=" + foregroundServiceUsageTimeMs + ", backgroundUsageTimeMs=" + backgroundUsageTimeMs + ", screenOnTimeMs=" + this.screenOnTimeMs + ")";
    }
}
