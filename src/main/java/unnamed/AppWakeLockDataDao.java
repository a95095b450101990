/*
 * Keeps a RoomDatabase and an AppWakeLockDataInsertAdapter created once per instance; construction
 * stores both and runs no query.
 */
package unnamed;

public final class AppWakeLockDataDao implements TurboDao {
   public final EntityInsertAdapter __insertAdapterOfAppWakeLockEntity;
   public final RoomDatabase __db;

   public AppWakeLockDataDao(RoomDatabase db) {
      this.__db = db;
      this.__insertAdapterOfAppWakeLockEntity = new AppWakeLockDataInsertAdapter();
   }
}
