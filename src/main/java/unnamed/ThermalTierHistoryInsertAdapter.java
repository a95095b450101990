/*
 * Builds the insert-or-replace statement for ThermalTierHistory and binds a record's fields in
 * column order.
 */
package unnamed;

final class ThermalTierHistoryInsertAdapter extends EntityInsertAdapter {
    public ThermalTierHistoryInsertAdapter() {
    }

    @Override
    protected final String createQuery() {
        // nullif(?, 0) makes an id of 0 get a fresh AUTOINCREMENT id, while a nonzero id
        // overwrites the existing row.
        return "INSERT OR REPLACE INTO `ThermalTierHistory` (`id`,`startTimestamp`,`thermalTier`,`temperatureCelsius`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    protected final void bind(SqlStatement sqlStatement, Object obj) {
        ThermalTierHistory thermalTierHistory = (ThermalTierHistory) obj;
        sqlStatement.bindLong(1, thermalTierHistory.id);
        sqlStatement.bindLong(2, thermalTierHistory.startTimestamp);
        sqlStatement.bindLong(3, thermalTierHistory.thermalTier);
        // The Celsius float widens to double when it is bound.
        sqlStatement.bindDouble(4, thermalTierHistory.temperatureCelsius);
    }
}
