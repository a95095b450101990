package unnamed;

/**
 * Keeps the database config and one insert adapter, created once per DAO.
 */
public final class AppWakeLockDataDao implements TurboDao {
   public final ahi __insertAdapterOfAppWakeLockEntity;
   public final DatabaseConfig __db;

   public AppWakeLockDataDao(DatabaseConfig db) {
      this.__db = db;
      this.__insertAdapterOfAppWakeLockEntity = new AppWakeLockDataInsertAdapter();
   }
}
