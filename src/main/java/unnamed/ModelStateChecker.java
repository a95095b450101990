/*
 * One Function1 that chooses between three actions by its switching field, each using the two
 * ints. It can log a model id and version, query the latest enabled DeviceHealthLeversEvent for a
 * source and lever, or log a model's AiFeatureStatus.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ModelStateChecker implements Function1 {
  /**
   * 0 logs the id and version, 1 runs the query, and any other value logs the status.
   */
  private final int switching_field;
  public final int first;
  public final int second;

  public ModelStateChecker(int i, int i2, int i3) {
    this.switching_field = i3;
    this.first = i;
    this.second = i2;
  }

  @Override // unnamed.DatabaseFunction
  public final Object invoke(Object genericThis) {
    Object result;
    switch (this.switching_field) {
      case 0:
        LoggingApi logBuilder = (LoggingApi) genericThis;
        logBuilder.getClass();
        LoggingApi logRecordBuilder = (LoggingApi) logBuilder.withInjectedLogSite("com/google/android/apps/turbo/genaiservice/service/GenAiServiceProcessorImpl", "checkModelState$<anonymous>", 245, "GenAiServiceProcessorImpl.kt");
        logRecordBuilder.log("checkModelState: model id=%d, version=%d", this.first, this.second);
        result = UnitValue.INSTANCE;
        break;
      case 1:
        SqliteDatabase sqliteDatabase = (SqliteDatabase) genericThis;
        // Only the newest enabled row for the source and lever is fetched, by ordering on
        // timestampMs descending with LIMIT 1.
        SqlStatement statement = sqliteDatabase.prepare("SELECT * FROM DeviceHealthLeversEvent WHERE source = ? AND lever = ? AND enabled = TRUE ORDER BY timestampMs DESC LIMIT 1");
        long j = this.first;
        try {
          statement.bindLong(1, j);
          statement.bindLong(2, this.second);
          int i2 = StatementColumns.columnIndex(statement, "id");
          int i3 = StatementColumns.columnIndex(statement, "source");
          int i4 = StatementColumns.columnIndex(statement, "lever");
          int i5 = StatementColumns.columnIndex(statement, "enabled");
          int i6 = StatementColumns.columnIndex(statement, "timestampMs");
          if (statement.step()) {
            // enabled is stored as an integer, and any nonzero value becomes true; source and
            // lever are narrowed to int.
            result = new DeviceHealthLeversEventEntity(statement.getLong(i2), (int) statement.getLong(i3), (int) statement.getLong(i4), ((int) statement.getLong(i5)) != 0, statement.getLong(i6));
          } else {
            // When no row matches, the result is null.
            result = null;
          }
        } finally {
          // The statement is closed even if binding or reading throws.
          statement.close();
        }
        break;
      default:
        LoggingApi logBuilder2 = (LoggingApi) genericThis;
        logBuilder2.getClass();
        LoggingApi logRecordBuilder2 = (LoggingApi) logBuilder2.withInjectedLogSite("com/google/android/apps/turbo/genaiservice/service/GenAiServiceProcessorImpl", "checkModelState$<anonymous>", 262, "GenAiServiceProcessorImpl.kt");
        logRecordBuilder2.log("checkModelState: Model id %d has AiFeatureStatus of: %d", this.first, this.second);
        result = UnitValue.INSTANCE;
        break;
    }
    return result;
  }
}
