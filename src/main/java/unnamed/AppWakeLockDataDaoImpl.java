/*
 * Holds the database and an insert adapter that writes AppWakeLockData rows; no further methods
 * are defined here.
 */
package unnamed;

public final class AppWakeLockDataDaoImpl implements TemperatureDao {
  public final RoomDatabase database;

  public final EntityInsertAdapter insertAdapter;

  public AppWakeLockDataDaoImpl(RoomDatabase database) {
          this.database = database;
          this.insertAdapter = new AppWakeLockDataInsertAdapter();
  }
}
