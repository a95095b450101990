/*
 * Keeps the given database handle and creates the insert adapter used to write brightness
 * detection results.
 */
package unnamed;

public final class BrightnessDetectionResultDaoImpl implements BrightnessDetectionResultDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertionAdapter;

    public BrightnessDetectionResultDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new BrightnessDetectionResultInsertAdapter();
    }

}
