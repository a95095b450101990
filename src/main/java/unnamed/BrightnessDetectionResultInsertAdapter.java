package unnamed;

final class BrightnessDetectionResultInsertAdapter extends ahi {
    @Override
    protected final String a() {
        // A rowId of 0 is turned into NULL by nullif rather than stored.
        return "INSERT OR REPLACE INTO `BrightnessDetectionResult` (`id`,`timestamp`,`displayDrainRate`,`brightnessSettings`,`adaptiveBrightnessEnabled`,`anomalyState`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    protected final void b(akj statement, Object obj) {
        BrightnessDetectionResult entity = (BrightnessDetectionResult) obj;
        statement.h(1, entity.rowId);
        statement.h(2, entity.timestamp);
        statement.g(3, entity.displayDrainRate);
        statement.g(4, entity.brightnessSettings);
        // Both booleans are stored as 1 or 0.
        statement.h(5, (long) (entity.adaptiveBrightnessEnabled ? 1 : 0));
        statement.h(6, (long) (entity.anomalyState ? 1 : 0));
    }

    public BrightnessDetectionResultInsertAdapter() {
    }
}
