/*
 * Supplies the SQL and the parameter binding that write DeviceHealthLeversEvent entities.
 */
package unnamed;

final class DeviceHealthLeversEventInsertAdapter extends EntityInsertAdapter {
    public DeviceHealthLeversEventInsertAdapter() {
    }

    @Override
    protected final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so that SQLite assigns a new AUTOINCREMENT id.
        // Any other id replaces the row that has that id.
        return "INSERT OR REPLACE INTO `DeviceHealthLeversEvent` (`id`,`source`,`lever`,`enabled`,`timestampMs`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    protected final void bind(SqlStatement sqlStatement, Object obj) {
        DeviceHealthLeversEventEntity deviceHealthLeversEventEntity = (DeviceHealthLeversEventEntity) obj;
        sqlStatement.bindLong(1, deviceHealthLeversEventEntity.id);
        sqlStatement.bindLong(2, deviceHealthLeversEventEntity.source);
        sqlStatement.bindLong(3, deviceHealthLeversEventEntity.lever);
        // The boolean is written as 1 or 0 to fit the integer column that DeviceHealthLeverQuery
        // reads back.
        sqlStatement.bindLong(4, deviceHealthLeversEventEntity.enabled ? 1L : 0L);
        sqlStatement.bindLong(5, deviceHealthLeversEventEntity.timestampMs);
    }
}
