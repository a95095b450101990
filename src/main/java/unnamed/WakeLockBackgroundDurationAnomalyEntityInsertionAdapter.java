/*
 * Writes a WakeLockBackgroundDurationAnomalyEntity as an INSERT OR REPLACE row into its table,
 * binding the twelve fields in the same order as the column list in createQuery.
 */
package unnamed;

final class WakeLockBackgroundDurationAnomalyEntityInsertionAdapter
        extends EntityInsertAdapter {
    @Override
    protected final String createQuery() {
        // nullif(?, 0) maps a rowId of 0 to NULL so SQLite assigns a new id; any other rowId
        // overwrites the row that already has that id.
        return "INSERT OR REPLACE INTO `WakeLockBackgroundDurationAnomalyEntity` (`id`,`queryTimeMs`,`sessionId`,`eventId`,`batteryLevel`,`isMittdMeet`,`isMittdReliable`,`uid`,`packageName`,`wakeLockName`,`backgroundHoldingDurationMs`,`totalHoldingDurationMs`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected final void bind(SqlStatement statement, Object entity) {
        WakeLockBackgroundDurationAnomalyEntity entityObj = (WakeLockBackgroundDurationAnomalyEntity) entity;
        statement.bindLong(1, entityObj.rowId);
        statement.bindLong(2, entityObj.queryTimeMs);
        statement.bindString(3, entityObj.sessionId);
        statement.bindString(4, entityObj.eventId);
        // The int batteryLevel is widened to long, and both flags are bound as 1 or 0.
        statement.bindLong(5, (long) entityObj.batteryLevel);
        statement.bindLong(6, entityObj.isMittdMeet ? 1L : 0L);
        statement.bindLong(7, entityObj.isMittdReliable ? 1L : 0L);
        statement.bindLong(8, entityObj.uid);
        String packageName = entityObj.packageName;
        // packageName is the only nullable value, so a null is bound explicitly as SQL NULL
        // instead of being passed to bindString.
        if (packageName == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, packageName);
        }
        statement.bindString(10, entityObj.wakeLockName);
        statement.bindLong(11, entityObj.backgroundHoldingDurationMs);
        statement.bindLong(12, entityObj.totalHoldingDurationMs);
    }

    public WakeLockBackgroundDurationAnomalyEntityInsertionAdapter() {}
}
