/*
 * Writes a WakeLockBackgroundHoldRatioAnomalyEntity as an INSERT OR REPLACE row into the table of
 * the same name, binding twelve values in the column order listed in createQuery.
 */
package unnamed;

final class WakeLockBackgroundHoldRatioAnomalyEntityInsertionAdapter
        extends EntityInsertAdapter {
    @Override
    protected final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so that SQLite generates one; a non-zero id
        // replaces the existing row, so an id of 3 overwrites row 3.
        return "INSERT OR REPLACE INTO `WakeLockBackgroundHoldRatioAnomalyEntity` (`id`,`queryTimeMs`,`sessionId`,`eventId`,`batteryLevel`,`isMittdMeet`,`isMittdReliable`,`uid`,`packageName`,`intervalMs`,`backgroundDurationDiffMs`,`totalDurationDiffMs`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected final void bind(SqlStatement statement, Object entity) {
        WakeLockBackgroundHoldRatioAnomalyEntity entityObj = (WakeLockBackgroundHoldRatioAnomalyEntity) entity;
        statement.bindLong(1, entityObj.id);
        statement.bindLong(2, entityObj.queryTimeMs);
        statement.bindString(3, entityObj.sessionId);
        statement.bindString(4, entityObj.eventId);
        statement.bindLong(5, (long) entityObj.batteryLevel);
        statement.bindLong(6, entityObj.isMittdMeet ? 1L : 0L);
        statement.bindLong(7, entityObj.isMittdReliable ? 1L : 0L);
        statement.bindLong(8, entityObj.uid);
        String packageName = entityObj.packageName;
        // packageName is the only value checked for null before binding; a null is sent as SQL
        // NULL to match its nullable column.
        if (packageName == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, packageName);
        }
        statement.bindLong(10, entityObj.intervalMs);
        statement.bindLong(11, entityObj.backgroundDurationDiffMs);
        statement.bindLong(12, entityObj.totalDurationDiffMs);
    }

    public WakeLockBackgroundHoldRatioAnomalyEntityInsertionAdapter() {}
}
