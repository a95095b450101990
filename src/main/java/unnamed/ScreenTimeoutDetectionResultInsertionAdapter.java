/*
 * Writes a ScreenTimeoutDetectionResult as an INSERT OR REPLACE row, binding its five fields in
 * column order.
 */
package unnamed;

final class ScreenTimeoutDetectionResultInsertionAdapter extends EntityInsertAdapter {
    @Override
    protected final String createQuery() {
        // With nullif(?, 0), a rowId of 0 inserts a new row with a generated id, while any
        // non-zero rowId replaces the row that has that id.
        return "INSERT OR REPLACE INTO `ScreenTimeoutDetectionResult` (`id`,`timestamp`,`displayDrainRate`,`screenTimeoutSettings`,`anomalyState`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    protected final void bind(SqlStatement statement, Object entity) {
        ScreenTimeoutDetectionResult result = (ScreenTimeoutDetectionResult) entity;
        statement.bindLong(1, result.rowId);
        statement.bindLong(2, result.timestamp);
        statement.bindDouble(3, result.displayDrainRate);
        statement.bindLong(4, result.screenTimeoutSettings);
        statement.bindLong(5, result.anomalyState ? 1L : 0L);
    }

    public ScreenTimeoutDetectionResultInsertionAdapter() {}
}
