/*
 * Provides the insert statement for ThermalEventHistory and binds an event's timestamp and text to
 * it.
 */
package unnamed;

final class ThermalEventHistoryInsertAdapter extends EntityInsertAdapter {
    public ThermalEventHistoryInsertAdapter() {
    }

    @Override
    protected final String createQuery() {
        // Because bind always supplies 0 as the id, nullif makes it NULL, so each call adds a new
        // row and never replaces one.
        return "INSERT OR REPLACE INTO `ThermalEventHistory` (`id`,`timestamp`,`thermalEvent`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    protected final void bind(SqlStatement sqlStatement, Object obj) {
        ThermalEventHistory thermalEventHistory = (ThermalEventHistory) obj;
        // 0 turns into NULL through nullif, so SQLite assigns the id
        sqlStatement.bindLong(1, 0L);
        sqlStatement.bindLong(2, thermalEventHistory.timestamp);
        sqlStatement.bindText(3, thermalEventHistory.thermalEvent);
    }
}
