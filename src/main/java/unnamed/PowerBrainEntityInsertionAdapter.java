/*
 * Supplies the insert statement for power_brain_entity and binds one PowerBrainEntity's fields to
 * it.
 */
package unnamed;

final class PowerBrainEntityInsertionAdapter extends EntityInsertAdapter {
    @Override
    protected final String createQuery() {
        // OR REPLACE makes an insert with an existing _id overwrite that row instead of failing.
        return "INSERT OR REPLACE INTO `power_brain_entity` (`_id`,`timestamp_millis`,`activation_reason`,`active`,`is_charging`,`battery_level`,`battery_saver_state`,`is_extreme_battery_saver_on`,`remaining_capacity_mah`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected final void bind(SqlStatement statement, Object obj) {
        PowerBrainEntity entity = (PowerBrainEntity) obj;
        Long id = entity.id;
        // A null id binds NULL, letting SQLite assign the next AUTOINCREMENT key.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id);
        }
        // Indexes 2 to 9 follow the column list order, and int fields widen to long.
        statement.bindLong(2, entity.timestampMillis);
        statement.bindLong(3, (long) entity.activationReason);
        statement.bindLong(4, (long) entity.active);
        statement.bindLong(5, (long) entity.isCharging);
        statement.bindLong(6, (long) entity.batteryLevel);
        statement.bindLong(7, (long) entity.batterySaverState);
        statement.bindLong(8, (long) entity.isExtremeBatterySaverOn);
        statement.bindLong(9, entity.remainingCapacityMah);
    }

    public PowerBrainEntityInsertionAdapter() {}
}
