/*
 * Supplies the INSERT OR REPLACE statement for WakeLockBackgroundDurationAnomalyEntity rows and
 * binds one entity's twelve fields to its placeholders in column order.
 */
package unnamed;

final class WakeLockDurationAnomalyInserter extends EntityInsertAdapter {

    @Override
    protected final String createQuery() {
        return "INSERT OR REPLACE INTO `WakeLockBackgroundDurationAnomalyEntity` (`id`,`queryTimeMs`,`sessionId`,`eventId`,`batteryLevel`,`isMittdMeet`,`isMittdReliable`,`uid`,`packageName`,`wakeLockName`,`backgroundHoldingDurationMs`,`totalHoldingDurationMs`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected final void bind(SqlStatement statement, Object entity) {
        WakeLockBackgroundDurationAnomalyEntity anomaly = (WakeLockBackgroundDurationAnomalyEntity) entity;
        // The entity's rowId fills the id column, and through nullif in the query a rowId of 0 is
        // sent as NULL.
        statement.bindLong(1, anomaly.rowId);
        statement.bindLong(2, anomaly.queryTimeMs);
        statement.bindText(3, anomaly.sessionId);
        statement.bindText(4, anomaly.eventId);
        statement.bindLong(5, anomaly.batteryLevel);
        statement.bindLong(6, anomaly.isMittdMeet ? 1L : 0L);
        statement.bindLong(7, anomaly.isMittdReliable ? 1L : 0L);
        statement.bindLong(8, anomaly.uid);
        // A null packageName binds SQL NULL to slot 9; the other text fields are bound directly,
        // without a null check.
        String packageName = anomaly.packageName;
        if (packageName == null) {
            statement.bindNull(9);
        } else {
            statement.bindText(9, packageName);
        }
        // Slots 10 to 12 hold the wake lock name and the background and total holding durations,
        // which in the hold-ratio inserter take the interval and the two duration differences.
        statement.bindText(10, anomaly.wakeLockName);
        statement.bindLong(11, anomaly.backgroundHoldingDurationMs);
        statement.bindLong(12, anomaly.totalHoldingDurationMs);
    }

    public WakeLockDurationAnomalyInserter() {
    }
}
