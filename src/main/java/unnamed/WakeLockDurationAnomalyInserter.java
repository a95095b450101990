package unnamed;

/**
 * Binds WakeLockBackgroundDurationAnomalyEntity rows. INSERT OR REPLACE replaces a row that
 * conflicts on a unique key instead of failing.
 */
final class WakeLockDurationAnomalyInserter extends ahi {

    @Override
    protected final String a() {
        // nullif binds an id of 0 as NULL, so 0 is not written as a key value.
        return "INSERT OR REPLACE INTO `WakeLockBackgroundDurationAnomalyEntity` (`id`,`queryTimeMs`,`sessionId`,`eventId`,`batteryLevel`,`isMittdMeet`,`isMittdReliable`,`uid`,`packageName`,`wakeLockName`,`backgroundHoldingDurationMs`,`totalHoldingDurationMs`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected final void b(akj statement, Object entity) {
        WakeLockBackgroundDurationAnomalyEntity anomaly = (WakeLockBackgroundDurationAnomalyEntity) entity;
        statement.h(1, anomaly.rowId);
        statement.h(2, anomaly.queryTimeMs);
        statement.j(3, anomaly.sessionId);
        statement.j(4, anomaly.eventId);
        statement.h(5, anomaly.batteryLevel);
        statement.h(6, anomaly.isMittdMeet ? 1L : 0L);
        statement.h(7, anomaly.isMittdReliable ? 1L : 0L);
        statement.h(8, anomaly.uid);
        String packageName = anomaly.packageName;
        // Only packageName is null-checked, and the other strings are bound as given.
        if (packageName == null) {
            statement.i(9);
        } else {
            statement.j(9, packageName);
        }
        statement.j(10, anomaly.wakeLockName);
        statement.h(11, anomaly.backgroundHoldingDurationMs);
        statement.h(12, anomaly.totalHoldingDurationMs);
    }

    public WakeLockDurationAnomalyInserter() {
    }
}
