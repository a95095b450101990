package unnamed;

/**
 * Same binding as the always-high adapter plus usualConsumePower and usualDrainRate at positions
 * 21 and 22. Placeholder indices must follow the column list in the SQL.
 */
final class AppBackgroundHigherThanUsualInsertAdapter extends ahi {
    @Override
    protected final String a() {
        // A recordId of 0 is turned into NULL by nullif rather than stored as 0.
        return "INSERT OR REPLACE INTO `AppBackgroundHigherThanUsualAnomalyEntity` (`id`,`queryTimeMs`,`sessionId`,`eventId`,`batteryLevel`,`isMittdMeet`,`isMittdReliable`,`uid`,`packageName`,`userId`,`startTimeMs`,`endTimeMs`,`consumePower`,`foregroundUsageConsumePower`,`foregroundServiceUsageConsumePower`,`backgroundUsageConsumePower`,`foregroundUsageTimeMs`,`foregroundServiceUsageTimeMs`,`backgroundUsageTimeMs`,`screenOnTimeMs`,`usualConsumePower`,`usualDrainRate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected final void b(akj statement, Object obj) {
        AppBackgroundHigherThanUsualAnomalyEntity entity = (AppBackgroundHigherThanUsualAnomalyEntity) obj;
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
        // Only packageName has a null branch; sessionId and eventId are bound unchecked.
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
        statement.g(21, entity.usualConsumePower);
        statement.g(22, entity.usualDrainRate);
    }

    public AppBackgroundHigherThanUsualInsertAdapter() {
    }
}
