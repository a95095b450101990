/*
 * Writes a screen timeout detection result as one INSERT OR REPLACE row with five columns; a rowId
 * of 0 becomes NULL through nullif so the id is generated.
 */
package unnamed;

final class ScreenTimeoutDetectionResultInsertAdapter extends EntityInsertAdapter {
    @Override
    protected final String createQuery() {
        return "INSERT OR REPLACE INTO `ScreenTimeoutDetectionResult` (`id`,`timestamp`,`displayDrainRate`,`screenTimeoutSettings`,`anomalyState`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    protected final void bind(SqlStatement statement, Object obj) {
        ScreenTimeoutDetectionResult entity = (ScreenTimeoutDetectionResult) obj;
        statement.bindLong(1, entity.rowId);
        statement.bindLong(2, entity.timestamp);
        statement.bindDouble(3, entity.displayDrainRate);
        // screenTimeoutSettings is bound as an integer; anomalyState below as 1 or 0.
        statement.bindLong(4, entity.screenTimeoutSettings);
        statement.bindLong(5, (long) (entity.anomalyState ? 1 : 0));
    }

    public ScreenTimeoutDetectionResultInsertAdapter() {
    }
}
