/*
 * Immutable value type for one WakeLockTotalHoldRatioAnomalyEntity row, compared, hashed and
 * printed field by field in the column order the database code uses. The read queries build
 * instances from rows, and the insert adapter writes them back.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WakeLockTotalHoldRatioAnomaly {
	public final long backgroundDurationDiffMs;
	public final int batteryLevel;
	public final String eventId;
	public final boolean isMittdMeet;
	public final boolean isMittdReliable;
	public final long intervalMs;
	public final String packageName;
	/**
	 * Maps to the id column; the insert adapter writes a value of 0 as NULL.
	 */
	public final long rowId;
	public final String sessionId;
	public final long queryTimeMs;
	public final long totalDurationDiffMs;
	public final long uid;

	public WakeLockTotalHoldRatioAnomaly(long rowId, long queryTimeMs, String sessionId, String eventId, int batteryLevel, boolean isMittdMeet, boolean isMittdReliable, long uid, String packageName, long intervalMs, long backgroundDurationDiffMs, long totalDurationDiffMs) {
		this.rowId = rowId;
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

	/**
	 * Two anomalies are equal only when all twelve fields match, rowId included, so the same
	 * readings stored under different ids are not equal.
	 */
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof WakeLockTotalHoldRatioAnomaly)) {
			return false;
		}
		WakeLockTotalHoldRatioAnomaly that = (WakeLockTotalHoldRatioAnomaly)other;
		if (this.rowId != that.rowId) {
			return false;
		}
		if (this.queryTimeMs != that.queryTimeMs) {
			return false;
		}
		// sessionId, eventId and packageName are compared with Intrinsics.areEqual; the other fields are
		// compared by value.
		if (!Intrinsics.areEqual(this.sessionId, that.sessionId)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.eventId, that.eventId)) {
			return false;
		}
		if (this.batteryLevel != that.batteryLevel) {
			return false;
		}
		if (this.isMittdMeet != that.isMittdMeet) {
			return false;
		}
		if (this.isMittdReliable != that.isMittdReliable) {
			return false;
		}
		if (this.uid != that.uid) {
			return false;
		}
		if (!Intrinsics.areEqual(this.packageName, that.packageName)) {
			return false;
		}
		if (this.intervalMs != that.intervalMs) {
			return false;
		}
		if (this.backgroundDurationDiffMs != that.backgroundDurationDiffMs) {
			return false;
		}
		return this.totalDurationDiffMs == that.totalDurationDiffMs;
	}

	/**
	 * Combines the twelve fields in equals order as h = h * 31 + fieldHash, wrapping on int
	 * overflow. packageName adds 0 when null, while sessionId and eventId are hashed without a
	 * null check, so a null there throws NullPointerException. Since "".hashCode() is 0, a null
	 * and an empty packageName give the same hash while equals still tells them apart.
	 */
	@Override
	public final int hashCode() {
		int rowIdHash = Long.hashCode(this.rowId) * 31;
		String sessionId = this.sessionId;
		int headHash = ((rowIdHash + Long.hashCode(this.queryTimeMs)) * 31 + sessionId.hashCode()) * 31 + this.eventId.hashCode();
		String packageName = this.packageName;
		int packageNameHash = packageName == null ? 0 : packageName.hashCode();
		int shiftedHash = headHash * 31;
		int batteryLevel = this.batteryLevel;
		boolean isMittdMeet = this.isMittdMeet;
		boolean isMittdReliable = this.isMittdReliable;
		int middleHash = ((shiftedHash + batteryLevel) * 31 + Boolean.hashCode(isMittdMeet)) * 31;
		long uid = this.uid;
		return (((((middleHash + Boolean.hashCode(isMittdReliable)) * 31 + Long.hashCode(uid)) * 31 + packageNameHash) * 31 + Long.hashCode(this.intervalMs)) * 31 + Long.hashCode(this.backgroundDurationDiffMs)) * 31 + Long.hashCode(this.totalDurationDiffMs);
	}

	/**
	 * Prints the entity name and id= for rowId, matching the table and column names rather than
	 * the field names.
	 */
	@Override
	public final String toString() {
		return "WakeLockTotalHoldRatioAnomalyEntity(id=" + this.rowId + ", queryTimeMs=" + this.queryTimeMs + ", sessionId=" + this.sessionId
				+ ", eventId=" + this.eventId + ", batteryLevel=" + this.batteryLevel + ", isMittdMeet=" + this.isMittdMeet + ", isMittdReliable=" + this.isMittdReliable + ", uid="
				+ this.uid + ", packageName=" + this.packageName + ", intervalMs=" + this.intervalMs + ", backgroundDurationDiffMs=" + this.backgroundDurationDiffMs
				+ ", totalDurationDiffMs=" + this.totalDurationDiffMs + ")";
	}
}
