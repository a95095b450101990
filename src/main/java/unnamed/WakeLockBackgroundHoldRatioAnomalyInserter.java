/*
 * Supplies the INSERT OR REPLACE statement for WakeLockBackgroundHoldRatioAnomalyEntity rows and
 * binds one entity's twelve fields to its placeholders in column order.
 */
package unnamed;

final class WakeLockBackgroundHoldRatioAnomalyInserter extends EntityInsertAdapter {

    @Override
    protected final String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL and passes any other id as it is; OR REPLACE makes
        // a row that clashes on a unique key replace the old row instead of failing.
        return "INSERT OR REPLACE INTO `WakeLockBackgroundHoldRatioAnomalyEntity` (`id`,`queryTimeMs`,`sessionId`,`eventId`,`batteryLevel`,`isMittdMeet`,`isMittdReliable`,`uid`,`packageName`,`intervalMs`,`backgroundDurationDiffMs`,`totalDurationDiffMs`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected final void bind(SqlStatement statement, Object entity) {
        WakeLockBackgroundHoldRatioAnomalyEntity anomaly = (WakeLockBackgroundHoldRatioAnomalyEntity) entity;
        statement.bindLong(1, anomaly.id);
        statement.bindLong(2, anomaly.queryTimeMs);
        statement.bindText(3, anomaly.sessionId);
        statement.bindText(4, anomaly.eventId);
        statement.bindLong(5, anomaly.batteryLevel);
        // Booleans are stored as integers, so true binds 1L and false binds 0L, in slots 6 and 7
        // alike.
        statement.bindLong(6, anomaly.isMittdMeet ? 1L : 0L);
        statement.bindLong(7, anomaly.isMittdReliable ? 1L : 0L);
        statement.bindLong(8, anomaly.uid);
        // In this bind only packageName is checked for null; a null name binds SQL NULL to slot 9
        // and any other value binds as text.
        String packageName = anomaly.packageName;
        if (packageName == null) {
            statement.bindNull(9);
        } else {
            statement.bindText(9, packageName);
        }
        statement.bindLong(10, anomaly.intervalMs);
        statement.bindLong(11, anomaly.backgroundDurationDiffMs);
        statement.bindLong(12, anomaly.totalDurationDiffMs);
    }

    public WakeLockBackgroundHoldRatioAnomalyInserter() {
    }
}
