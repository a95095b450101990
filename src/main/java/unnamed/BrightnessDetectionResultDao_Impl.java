/*
 * Data access object for BrightnessDetectionResult that keeps the database it was built with and
 * one insert adapter for writing rows into that table.
 */
package unnamed;

public final class BrightnessDetectionResultDao_Impl implements BrightnessDetectionResultDao {
    public final RoomDatabase __db;
    public final EntityInsertAdapter __insertAdapterOfBrightnessDetectionResult;

    public BrightnessDetectionResultDao_Impl(final RoomDatabase appDatabase) {
        super();
        this.__db = appDatabase;
        this.__insertAdapterOfBrightnessDetectionResult = new BrightnessDetectionResultInsertionAdapter();
    }
}
