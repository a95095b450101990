package unnamed;

public final class AppThermalDaoImpl implements ThermalHistoryDao {
  public final AppDatabase database;

  public final EntityInsertAdapter insertAdapter;

  public AppThermalDaoImpl(AppDatabase database) {
          this.database = database;
          this.insertAdapter = new AppThermalInsertAdapter();
  }
}
