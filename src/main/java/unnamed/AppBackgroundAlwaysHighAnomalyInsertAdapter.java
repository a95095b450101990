/*
 * Turns an always-high anomaly record into one INSERT OR REPLACE statement: createQuery supplies
 * the SQL with twenty placeholders and bind fills them from the entity's fields in the same order.
 */
package unnamed;

final class AppBackgroundAlwaysHighAnomalyInsertAdapter extends EntityInsertAdapter {
    @Override
    protected final String createQuery() {
        // nullif(?, 0) maps a recordId of 0 to NULL so the database picks the id; nonzero ids are
        // stored as given.
        return "INSERT OR REPLACE INTO `AppBackgroundAlwaysHighAnomalyEntity` (`id`,`queryTimeMs`,`sessionId`,`eventId`,`batteryLevel`,`isMittdMeet`,`isMittdReliable`,`uid`,`packageName`,`userId`,`startTimeMs`,`endTimeMs`,`consumePower`,`foregroundUsageConsumePower`,`foregroundServiceUsageConsumePower`,`backgroundUsageConsumePower`,`foregroundUsageTimeMs`,`foregroundServiceUsageTimeMs`,`backgroundUsageTimeMs`,`screenOnTimeMs`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected final void bind(SqlStatement statement, Object obj) {
        // The cast throws ClassCastException if any other type is passed.
        AppBackgroundAlwaysHighAnomalyEntity entity = (AppBackgroundAlwaysHighAnomalyEntity) obj;
        statement.bindLong(1, entity.recordId);
        statement.bindLong(2, entity.queryTimeMs);
        statement.bindText(3, entity.sessionId);
        statement.bindText(4, entity.eventId);
        statement.bindLong(5, entity.batteryLevel);
        // Booleans are stored as 1 for true and 0 for false.
        statement.bindLong(6, (long) (entity.isMittdMeet ? 1 : 0));
        statement.bindLong(7, (long) (entity.isMittdReliable ? 1 : 0));
        statement.bindLong(8, entity.uid);
        String packageName = entity.packageName;
        // packageName is the only nullable column bound here; a null becomes SQL NULL instead of
        // reaching bindText.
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
    }

    public AppBackgroundAlwaysHighAnomalyInsertAdapter() {
    }
}
