/*
 * Supplies the insert statement and binds one WakeLockTotalHoldRatioAnomalyEntity into its twelve
 * placeholders in column order, where placeholder 1 is id and placeholder 12 is
 * totalDurationDiffMs.
 */
package unnamed;

final class WakeLockTotalHoldRatioAnomalyEntityInsertAdapter extends EntityInsertAdapter {
    @Override
    protected final String createQuery() {
        // INSERT OR REPLACE overwrites a row whose key already exists, and nullif(?, 0) sends a
        // zero id to the table as NULL.
        return "INSERT OR REPLACE INTO `WakeLockTotalHoldRatioAnomalyEntity` (`id`,`queryTimeMs`,`sessionId`,`eventId`,`batteryLevel`,`isMittdMeet`,`isMittdReliable`,`uid`,`packageName`,`intervalMs`,`backgroundDurationDiffMs`,`totalDurationDiffMs`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected final void bind(SqlStatement statement, Object obj) {
        WakeLockTotalHoldRatioAnomalyEntity entity = (WakeLockTotalHoldRatioAnomalyEntity) obj;
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.queryTimeMs);
        statement.bindText(3, entity.sessionId);
        statement.bindText(4, entity.eventId);
        statement.bindLong(5, (long) entity.batteryLevel);
        // Booleans are stored as 1 for true and 0 for false.
        statement.bindLong(6, entity.isMittdMeet ? 1 : 0);
        statement.bindLong(7, entity.isMittdReliable ? 1 : 0);
        statement.bindLong(8, entity.uid);
        String packageName = entity.packageName;
        // A null packageName is bound as SQL NULL; the other text fields are bound directly.
        if (packageName == null) {
            statement.bindNull(9);
        } else {
            statement.bindText(9, packageName);
        }
        statement.bindLong(10, entity.intervalMs);
        statement.bindLong(11, entity.backgroundDurationDiffMs);
        statement.bindLong(12, entity.totalDurationDiffMs);
    }

    public WakeLockTotalHoldRatioAnomalyEntityInsertAdapter() {
    }
}
