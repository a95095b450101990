/*
 * Writes an AppWakeLockDataEntity as an INSERT OR REPLACE into AppWakeLockData, binding columns in
 * the order the query names them.
 */
package unnamed;

final class AppWakeLockDataInsertAdapter extends EntityInsertAdapter {
    @Override
    protected final String createQuery() {
        // An id of 0 becomes NULL through nullif. Any other id is sent as is, so the insert can
        // replace a row holding the same key.
        return "INSERT OR REPLACE INTO `AppWakeLockData` (`id`,`timestamp`,`uid`,`isAggregated`,`appWakeLock`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    protected final void bind(SqlStatement statement, Object obj) {
        AppWakeLockDataEntity value = (AppWakeLockDataEntity) obj;
        statement.bindLong(1, value.id);
        statement.bindLong(2, value.timestamp);
        statement.bindLong(3, (long) value.uid);
        // The boolean is stored as 1 or 0, which the readers in ClearAndQueryDataTask turn back
        // into a boolean with a nonzero test.
        statement.bindLong(4, value.isAggregated ? 1 : 0);
        statement.bindString(5, value.appWakeLock);
    }

    public AppWakeLockDataInsertAdapter() {
    }
}
