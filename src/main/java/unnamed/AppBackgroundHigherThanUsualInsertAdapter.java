/*
 * Turns a higher-than-usual anomaly record into one INSERT OR REPLACE statement: createQuery
 * returns SQL with twenty-two placeholders and bind fills them from the entity in column order.
 */
package unnamed;

final class AppBackgroundHigherThanUsualInsertAdapter extends EntityInsertAdapter {
    @Override
    protected final String createQuery() {
        // The first placeholder is wrapped in nullif(?, 0), so a recordId of 0 is inserted as NULL
        // and the id is generated; columns and placeholders must stay in the same order as the
        // binds below.
        return "INSERT OR REPLACE INTO `AppBackgroundHigherThanUsualAnomalyEntity` (`id`,`queryTimeMs`,`sessionId`,`eventId`,`batteryLevel`,`isMittdMeet`,`isMittdReliable`,`uid`,`packageName`,`userId`,`startTimeMs`,`endTimeMs`,`consumePower`,`foregroundUsageConsumePower`,`foregroundServiceUsageConsumePower`,`backgroundUsageConsumePower`,`foregroundUsageTimeMs`,`foregroundServiceUsageTimeMs`,`backgroundUsageTimeMs`,`screenOnTimeMs`,`usualConsumePower`,`usualDrainRate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected final void bind(SqlStatement statement, Object obj) {
        // Any object that is not this entity type makes the cast throw ClassCastException.
        AppBackgroundHigherThanUsualAnomalyEntity entity = (AppBackgroundHigherThanUsualAnomalyEntity) obj;
        statement.bindLong(1, entity.recordId);
        statement.bindLong(2, entity.queryTimeMs);
        statement.bindText(3, entity.sessionId);
        statement.bindText(4, entity.eventId);
        statement.bindLong(5, entity.batteryLevel);
        // Each boolean becomes 1 or 0.
        statement.bindLong(6, (long) (entity.isMittdMeet ? 1 : 0));
        statement.bindLong(7, (long) (entity.isMittdReliable ? 1 : 0));
        statement.bindLong(8, entity.uid);
        String packageName = entity.packageName;
        // Only packageName may be null; null is bound as SQL NULL rather than passed to bindText.
        if (packageName == null) {
            statement.bindNull(9);
        } else {
            statement.bindText(9, packageName);
        }
        statement.bindLong(10, entity.userId);
        statement.bindLong(11, entity.startTimeMs);
        statement.bindLong(12, entity.endTimeMs);
        statement.bindDouble(13, entity.consumePower);
        statement.bindDouble(14, entity.foregroundUsageConsumePower);
        statement.bindDouble(15, entity.foregroundServiceUsageConsumePower);
        statement.bindDouble(16, entity.backgroundUsageConsumePower);
        statement.bindLong(17, entity.foregroundUsageTimeMs);
        statement.bindLong(18, entity.foregroundServiceUsageTimeMs);
        statement.bindLong(19, entity.backgroundUsageTimeMs);
        statement.bindLong(20, entity.screenOnTimeMs);
        // Indexes 21 and 22 carry the two usual-baseline values that the always-high table lacks.
        statement.bindDouble(21, entity.usualConsumePower);
        statement.bindDouble(22, entity.usualDrainRate);
    }

    public AppBackgroundHigherThanUsualInsertAdapter() {
    }
}
