/*
 * Writes one WakeLockTotalHoldRatioAnomaly as a row of WakeLockTotalHoldRatioAnomalyEntity:
 * createQuery supplies the statement, and bind fills its twelve placeholders from the entity's
 * fields.
 */
package unnamed;

final class WakeLockAnomalyInsertAdapter extends EntityInsertAdapter {
	@Override
	protected final String createQuery() {
		// OR REPLACE lets a row with an existing id be overwritten, and nullif(?, 0) sends a rowId
		// of 0 as NULL, so 0 serves as the no-id value.
		return "INSERT OR REPLACE INTO `WakeLockTotalHoldRatioAnomalyEntity` (`id`,`queryTimeMs`,`sessionId`,`eventId`,`batteryLevel`,`isMittdMeet`,`isMittdReliable`,`uid`,`packageName`,`intervalMs`,`backgroundDurationDiffMs`,`totalDurationDiffMs`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
	}

	/**
	 * Placeholder indexes 1 to 12 follow the column list in createQuery. Booleans are stored as 1
	 * or 0, which the readers turn back into booleans with a nonzero test. A null packageName is
	 * bound as SQL NULL, since it is the only field given a null branch.
	 */
	@Override
	protected final void bind(SqlStatement statement, Object item) {
		WakeLockTotalHoldRatioAnomaly anomaly = (WakeLockTotalHoldRatioAnomaly)item;
		long rowId = anomaly.rowId;
		statement.bindLong(1, rowId);
		long queryTimeMs = anomaly.queryTimeMs;
		statement.bindLong(2, queryTimeMs);
		String sessionId = anomaly.sessionId;
		statement.bindText(3, sessionId);
		String eventId = anomaly.eventId;
		statement.bindText(4, eventId);
		long batteryLevel = (long)anomaly.batteryLevel;
		statement.bindLong(5, batteryLevel);
		boolean isMittdMeet = anomaly.isMittdMeet;
		long mittdMeetValue;
		if (isMittdMeet) {
			mittdMeetValue = 1L;
		} else {
			mittdMeetValue = 0L;
		}

		statement.bindLong(6, mittdMeetValue);
		boolean isMittdReliable = anomaly.isMittdReliable;
		long mittdReliableValue;
		if (isMittdReliable) {
			mittdReliableValue = 1L;
		} else {
			mittdReliableValue = 0L;
		}

		statement.bindLong(7, mittdReliableValue);
		long uid = anomaly.uid;
		statement.bindLong(8, uid);
		String packageName = anomaly.packageName;
		if (packageName == null) {
			statement.bindNull(9);
		} else {
			statement.bindText(9, packageName);
		}

		long intervalMs = anomaly.intervalMs;
		statement.bindLong(10, intervalMs);
		long backgroundDurationDiffMs = anomaly.backgroundDurationDiffMs;
		statement.bindLong(11, backgroundDurationDiffMs);
		long totalDurationDiffMs = anomaly.totalDurationDiffMs;
		statement.bindLong(12, totalDurationDiffMs);
	}

	public WakeLockAnomalyInsertAdapter() {}
}
