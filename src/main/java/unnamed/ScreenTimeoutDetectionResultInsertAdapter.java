package unnamed;

final class ScreenTimeoutDetectionResultInsertAdapter extends ahi {
    @Override
    protected final String a() {
        // A recordId of 0 is turned into NULL by nullif.
        return "INSERT OR REPLACE INTO `ScreenTimeoutDetectionResult` (`id`,`timestamp`,`displayDrainRate`,`screenTimeoutSettings`,`anomalyState`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    protected final void b(akj statement, Object obj) {
        ScreenTimeoutDetectionResult entity = (ScreenTimeoutDetectionResult) obj;
        statement.h(1, entity.rowId);
        statement.h(2, entity.timestamp);
        statement.g(3, entity.displayDrainRate);
        statement.h(4, entity.screenTimeoutSettings);
        // anomalyState is stored as 1 or 0.
        statement.h(5, (long) (entity.anomalyState ? 1 : 0));
    }

    public ScreenTimeoutDetectionResultInsertAdapter() {
    }
}
