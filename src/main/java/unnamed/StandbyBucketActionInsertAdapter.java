/*
 * Writes a standby bucket action as one INSERT OR REPLACE row of eight columns, binding fields in
 * column order.
 */
package unnamed;

final class StandbyBucketActionInsertAdapter extends EntityInsertAdapter {
    @Override
    protected final String createQuery() {
        return "INSERT OR REPLACE INTO `StandbyBucketActionEntity` (`id`,`sessionId`,`anomalyEventId`,`packageName`,`timestampMs`,`expireTimeMs`,`bucket`,`actionSource`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    protected final void bind(SqlStatement statement, Object obj) {
        StandbyBucketActionEntity entity = (StandbyBucketActionEntity) obj;
        // 0 becomes NULL through nullif, so the row id is generated
        statement.bindLong(1, 0L);
        statement.bindText(2, entity.sessionId);
        statement.bindText(3, entity.anomalyEventId);
        // packageName is bound as text without a null check; the constructor already rejects null.
        statement.bindText(4, entity.packageName);
        statement.bindLong(5, entity.timestampMs);
        statement.bindLong(6, entity.expireTimeMs);
        statement.bindLong(7, entity.bucket);
        // the action source is stored by name
        statement.bindText(8, entity.actionSource - 1 != 1 ? "PlugEventListener" : "AnomalyDetector");
    }

    public StandbyBucketActionInsertAdapter() {
    }
}
