/*
 * Lazily builds one DatabaseHandle for the process under a lock and returns that same handle on
 * every call.
 */
package unnamed;

import android.content.Context;

public final class DatabaseHandleProvider {
  private static DatabaseHandle instance;
  private static final Object lock;

  static {
    lock = new Object();
  }

  public static DatabaseHandle getInstance(Context context, AppUsageConfig appUsageConfig) {
    synchronized (lock) {
      if (instance  == null) {
        AppUsageDbHelper appUsageDbHelper = new AppUsageDbHelper(context);
        // The config and context are read only on the first call; later calls return the stored
        // handle unchanged.
        if (((Boolean) appUsageConfig.getDisableSqliteWal().get()).booleanValue()) {
          appUsageDbHelper.setWriteAheadLoggingEnabled(false);
        }
        instance = new DatabaseHandle(appUsageDbHelper);
      }
      return instance;
    }
  }
}
