/*
 * Wraps the Room database of the app usage stats cache and clears its table in one blocking
 * transaction.
 */
package unnamed;

/** Data access object of AppUsageStatsDatabase's table app_usage_stats_cache. */
public final class AppUsageStatsDao {
  public final RoomDatabase database;

  public AppUsageStatsDao(RoomDatabase database) {
    this.database = database;
  }

  /** Removes every cached entry. */
  public void deleteAll() {
    DBUtil.runBlockingTransaction(database, false, true, connection -> {
      SqlStatement statement = ((Database) connection).compileStatement("DELETE FROM app_usage_stats_cache");
      // The finally closes the statement even if step throws.
      try {
        statement.step();
      } finally {
        statement.close();
      }
      return null;
    });
  }
}
