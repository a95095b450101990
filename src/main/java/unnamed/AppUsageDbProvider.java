/*
 * Hands out one process-wide DatabaseHolder, creating it on the first call under a static lock.
 * The context and config from that first call decide the helper and whether write-ahead logging is
 * turned off; arguments on later calls are ignored.
 */
package unnamed;

import android.content.Context;

public final class AppUsageDbProvider {
  private static final Object lock = new Object();
  
  private static DatabaseHolder sDatabaseHolder = null;
  
  public static DatabaseHolder getDatabase(final Context context, final AppUsageConfig appUsageConfig) {
    final Object lock = AppUsageDbProvider.lock;
    synchronized (lock) {
      if (AppUsageDbProvider.sDatabaseHolder == null) {
        final AppUsageDbHelper h = new AppUsageDbHelper(context);
        if ((boolean)appUsageConfig.disableSqliteWal.getValue()) {
          h.setWriteAheadLoggingEnabled(false);
        }
        AppUsageDbProvider.sDatabaseHolder = new DatabaseHolder(h);
      }
      return AppUsageDbProvider.sDatabaseHolder;
    }
  }
}
