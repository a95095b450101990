package unnamed;

/**
 * Unlike the other adapters, it never reads an id from the entity; position 1 always gets 0.
 */
final class StandbyBucketActionInsertAdapter extends ahi {
    @Override
    protected final String a() {
        return "INSERT OR REPLACE INTO `StandbyBucketActionEntity` (`id`,`sessionId`,`anomalyEventId`,`packageName`,`timestampMs`,`expireTimeMs`,`bucket`,`actionSource`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    protected final void b(akj statement, Object obj) {
        StandbyBucketActionEntity entity = (StandbyBucketActionEntity) obj;
        // 0 becomes NULL through nullif, so the row id is generated
        statement.h(1, 0L);
        statement.j(2, entity.sessionId);
        statement.j(3, entity.anomalyEventId);
        statement.j(4, entity.packageName);
        statement.h(5, entity.timestampMs);
        statement.h(6, entity.expireTimeMs);
        statement.h(7, entity.bucket);
        // the action source is stored by name
        statement.j(8, entity.actionSource - 1 != 1 ? "PlugEventListener" : "AnomalyDetector");
    }

    public StandbyBucketActionInsertAdapter() {
    }
}
