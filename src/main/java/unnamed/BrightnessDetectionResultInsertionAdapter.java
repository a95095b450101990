/*
 * Turns a BrightnessDetectionResult into an INSERT OR REPLACE row, binding its six fields to the
 * placeholders in column order.
 */
package unnamed;

final class BrightnessDetectionResultInsertionAdapter extends EntityInsertAdapter {
    @Override
    protected final String createQuery() {
        // nullif(?, 0) turns a rowId of 0 into NULL, so SQLite assigns a fresh id; a rowId of 5
        // instead replaces any existing row whose id is 5.
        return "INSERT OR REPLACE INTO `BrightnessDetectionResult` (`id`,`timestamp`,`displayDrainRate`,`brightnessSettings`,`adaptiveBrightnessEnabled`,`anomalyState`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    protected final void bind(SqlStatement statement, Object entity) {
        BrightnessDetectionResult brightnessDetectionResult = (BrightnessDetectionResult) entity;
        statement.bindLong(1, brightnessDetectionResult.rowId);
        statement.bindLong(2, brightnessDetectionResult.timestamp);
        statement.bindDouble(3, brightnessDetectionResult.displayDrainRate);
        statement.bindDouble(4, brightnessDetectionResult.brightnessSettings);
        // Both booleans are bound as 1 or 0 to match their INTEGER columns.
        statement.bindLong(5, brightnessDetectionResult.adaptiveBrightnessEnabled ? 1L : 0L);
        statement.bindLong(6, brightnessDetectionResult.anomalyState ? 1L : 0L);
    }

    public BrightnessDetectionResultInsertionAdapter() {}
}
