package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * A DAO step on a list of entities, run inside a database transaction. Kind 4 (the only one the
 * code uses) replaces the app-usage stats cache: it empties app_usage_stats_cache and inserts the
 * given AppUsageStatsEntity rows.
 */
public final class DaoListOperation implements Function1 {
  private final AppUsageStatsDao dao;
  private final List entities;
  private final int kind;

  public DaoListOperation(AppUsageStatsDao dao, List entities, int kind) {
    this.dao = dao;
    this.entities = entities;
    this.kind = kind;
  }

  @Override
  public Object invoke(Object connection) {
    new BatteryDbOperation(15).invoke(connection);
    new AppUsageStatsCacheInserter().insertAll((Database) connection, entities);
    return null;
  }
}
