/*
 * Builds the insert-or-replace statement for Temperature and binds an entity's fields to it in
 * column order.
 */
package unnamed;

final class TemperatureInsertAdapter extends EntityInsertAdapter {
    public TemperatureInsertAdapter() {
    }

    @Override
    protected final String createQuery() {
        // An id of 0 becomes NULL through nullif, so the database assigns the id.
        return "INSERT OR REPLACE INTO `Temperature` (`id`,`timestamp`,`temperatureCelsius`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    protected final void bind(SqlStatement sqlStatement, Object obj) {
        Temperature temperature = (Temperature) obj;
        sqlStatement.bindLong(1, temperature.id);
        sqlStatement.bindLong(2, temperature.timestamp);
        // The float Celsius value widens to double for binding.
        sqlStatement.bindDouble(3, temperature.temperatureCelsius);
    }
}
