/*
 * Writes a brightness detection result as one INSERT OR REPLACE row, createQuery giving six
 * columns and bind filling them in order.
 */
package unnamed;

final class BrightnessDetectionResultInsertAdapter extends EntityInsertAdapter {
    @Override
    protected final String createQuery() {
        // A rowId of 0 is turned into NULL by nullif rather than stored.
        return "INSERT OR REPLACE INTO `BrightnessDetectionResult` (`id`,`timestamp`,`displayDrainRate`,`brightnessSettings`,`adaptiveBrightnessEnabled`,`anomalyState`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    protected final void bind(SqlStatement statement, Object obj) {
        BrightnessDetectionResult entity = (BrightnessDetectionResult) obj;
        statement.bindLong(1, entity.rowId);
        statement.bindLong(2, entity.timestamp);
        // brightnessSettings is bound as a double, not an integer.
        statement.bindDouble(3, entity.displayDrainRate);
        statement.bindDouble(4, entity.brightnessSettings);
        // The adaptive-brightness flag and the anomaly state are stored as 1 for true and 0 for
        // false.
        statement.bindLong(5, (long) (entity.adaptiveBrightnessEnabled ? 1 : 0));
        statement.bindLong(6, (long) (entity.anomalyState ? 1 : 0));
    }

    public BrightnessDetectionResultInsertAdapter() {
    }
}
