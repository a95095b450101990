package unnamed;

/**
 * Binds one AppBackgroundAlwaysHighAnomalyEntity to the INSERT OR REPLACE statement below.
 * Placeholder numbers follow the column list in the SQL, so adding a column means changing both
 * the SQL and the indices.
 */
final class AppBackgroundAlwaysHighAnomalyInsertAdapter extends ahi {
    @Override
    protected final String a() {
        // nullif turns a bound id of 0 into NULL, so an entity with recordId 0 never stores 0 as
        // its id.
        return "INSERT OR REPLACE INTO `AppBackgroundAlwaysHighAnomalyEntity` (`id`,`queryTimeMs`,`sessionId`,`eventId`,`batteryLevel`,`isMittdMeet`,`isMittdReliable`,`uid`,`packageName`,`userId`,`startTimeMs`,`endTimeMs`,`consumePower`,`foregroundUsageConsumePower`,`foregroundServiceUsageConsumePower`,`backgroundUsageConsumePower`,`foregroundUsageTimeMs`,`foregroundServiceUsageTimeMs`,`backgroundUsageTimeMs`,`screenOnTimeMs`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected final void b(akj statement, Object obj) {
        AppBackgroundAlwaysHighAnomalyEntity entity = (AppBackgroundAlwaysHighAnomalyEntity) obj;
        statement.h(1, entity.recordId);
        statement.h(2, entity.queryTimeMs);
        statement.j(3, entity.sessionId);
        statement.j(4, entity.eventId);
        statement.h(5, entity.batteryLevel);
        // Booleans are stored as 1 or 0.
        statement.h(6, (long) (entity.isMittdMeet ? 1 : 0));
        statement.h(7, (long) (entity.isMittdReliable ? 1 : 0));
        statement.h(8, entity.uid);
        String packageName = entity.packageName;
        // packageName is the only string with a null branch; sessionId and eventId are bound as
        // given.
        if (packageName == null) {
            statement.i(9);
        } else {
            statement.j(9, packageName);
        }
        statement.h(10, entity.userId);
        statement.h(11, entity.startTimeMs);
        statement.h(12, entity.endTimeMs);
        statement.g(13, entity.consumePower);
        statement.g(14, entity.foregroundUsageConsumePower);
        statement.g(15, entity.foregroundServiceUsageConsumePower);
        statement.g(16, entity.backgroundUsageConsumePower);
        statement.h(17, entity.foregroundUsageTimeMs);
        statement.h(18, entity.foregroundServiceUsageTimeMs);
        statement.h(19, entity.backgroundUsageTimeMs);
        statement.h(20, entity.screenOnTimeMs);
    }

    public AppBackgroundAlwaysHighAnomalyInsertAdapter() {
    }
}
