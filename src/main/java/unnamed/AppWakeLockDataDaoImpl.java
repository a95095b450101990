package unnamed;

public final class AppWakeLockDataDaoImpl implements AppWakeLockDataDao {
  public final AppDatabase database;

  public final EntityInsertAdapter insertAdapter;

  public AppWakeLockDataDaoImpl(AppDatabase database) {
          this.database = database;
          this.insertAdapter = new AppWakeLockDataInsertAdapter();
  }
}
