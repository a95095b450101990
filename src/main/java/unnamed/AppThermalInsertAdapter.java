/*
 * Turns an AppThermalEntity into an INSERT OR REPLACE on the AppThermal table, binding its fields
 * by position.
 */
package unnamed;

final class AppThermalInsertAdapter extends EntityInsertAdapter {
    @Override
    protected final String createQuery() {
        // nullif(?, 0) turns a bound 0 into NULL, so the id column receives NULL and not 0.
        return "INSERT OR REPLACE INTO `AppThermal` (`id`,`packageName`,`topActivity`,`baseActivity`,`timestamp`,`temperatureCelsius`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    protected final void bind(SqlStatement statement, Object obj) {
        AppThermalEntity value = (AppThermalEntity) obj;
        // The key is always 0 here, because the entity carries no id of its own.
        statement.bindLong(1, 0L);
        statement.bindString(2, value.packageName);
        statement.bindString(3, value.topActivity);
        statement.bindString(4, value.baseActivity);
        statement.bindLong(5, value.timestamp);
        // The float temperature is widened to double for binding.
        statement.bindDouble(6, (double) value.temperatureCelsius);
    }

    public AppThermalInsertAdapter() {
    }
}
