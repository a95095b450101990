/*
 * Holds the database and an insert adapter that writes AppThermal rows; it defines no query
 * methods of its own.
 */
package unnamed;

public final class AppThermalDaoImpl implements ThermalHistoryDao {
  public final RoomDatabase database;

  public final EntityInsertAdapter insertAdapter;

  public AppThermalDaoImpl(RoomDatabase database) {
          this.database = database;
          this.insertAdapter = new AppThermalInsertAdapter();
  }
}
