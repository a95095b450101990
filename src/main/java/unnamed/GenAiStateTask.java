/*
 * One Function1 that holds four unrelated actions, chosen by the switching field and each driven
 * by the single int value. The actions are: logging the start of a model download, deleting the
 * oldest relaxation_data rows, logging a policy decision by name, and reading the rule_eval_state
 * rows for one rule id. The database cases take an SqliteDatabase and close their statement in a
 * finally block; the logging cases take a LoggingApi builder.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class GenAiStateTask implements Function1 {
  /**
   * Values 0, 1 and 2 select those cases; any other value selects the rule query.
   */
  private final int switching_field;
  public final int value;

  public GenAiStateTask(int i, int i2) {
    this.switching_field = i2;
    this.value = i;
  }

  @Override // unnamed.DatabaseFunction
  public final Object invoke(Object genericThis) {
    switch (this.switching_field) {
      case 0:
        LoggingApi logBuilder = (LoggingApi) genericThis;
        logBuilder.getClass();
        ((LoggingApi) logBuilder.withInjectedLogSite("com/google/android/apps/turbo/genaiservice/service/GenAiServiceProcessorImpl", "checkModelState$<anonymous>", 270, "GenAiServiceProcessorImpl.kt")).log("checkModelState: Model id %d is downloadable, starting download.", this.value);
        return UnitValue.INSTANCE;
      case 1:
        // Deletes the rows with the `value` smallest timestamps, so 10 removes the 10 oldest.
        // Because IN matches by timestamp, other rows that share one of those timestamps are
        // deleted too.
        SqlStatement statement = ((SqliteDatabase) genericThis).prepare("DELETE FROM relaxation_data WHERE timestamp IN (SELECT timestamp FROM relaxation_data ORDER BY timestamp ASC LIMIT ?)");
        long j = this.value;
        try {
          statement.bindLong(1, j);
          statement.step();
        } finally {
          statement.close();
        }
        return null;
      case 2:
        int i = this.value;
        LoggingApi logBuilder2 = (LoggingApi) genericThis;
        logBuilder2.getClass();
        LoggingApi logRecordBuilder = (LoggingApi) logBuilder2.withInjectedLogSite("com/google/android/apps/turbo/genaiservice/service/GenAiServiceProcessorImpl", "processGenAiResultRequest$<anonymous>$<anonymous>", 146, "GenAiServiceProcessorImpl.kt");
        String str = "WAIT_CURRENT_INFERENCE";
        // Maps the policy code to a name: 1 to USE_CACHE, 2 to RESTART_INFERENCE, and every other
        // value, including 0, to WAIT_CURRENT_INFERENCE.
        if (i == 1) {
          str = "USE_CACHE";
        } else if (i == 2) {
          str = "RESTART_INFERENCE";
        }
        logRecordBuilder.log("processGenAiResultRequest: Policy decision is %s", str);
        return UnitValue.INSTANCE;
      default:
        SqlStatement ruleStatement = ((SqliteDatabase) genericThis).prepare("SELECT * FROM rule_eval_state WHERE rule_id = ?");
        try {
          ruleStatement.bindLong(1, this.value);
          // Column indexes are resolved once, before stepping through the rows.
          int i2 = StatementColumns.columnIndex(ruleStatement, "rule_id");
          int i3 = StatementColumns.columnIndex(ruleStatement, "entity_name");
          int i4 = StatementColumns.columnIndex(ruleStatement, "last_eval_timestamp");
          int i5 = StatementColumns.columnIndex(ruleStatement, "last_eval_result");
          int i6 = StatementColumns.columnIndex(ruleStatement, "last_boundary_timestamp");
          ArrayList arrayList = new ArrayList();
          while (ruleStatement.step()) {
            int i7 = (int) ruleStatement.getLong(i2);
            // entity_name may be NULL in the table and then stays null; the other columns are read
            // without a null check.
            String entityName = ruleStatement.isNull(i3) ? null : ruleStatement.getText(i3);
            long lastEvalTimestamp = ruleStatement.getLong(i4);
            int storedResult = (int) ruleStatement.getLong(i5);
            GoogleLogger ruleEvalLogger = RuleEvalStore.LOGGER;
            // The stored integer is converted into an evaluation result code before the state
            // object is built.
            int evalResult = EvalResultCodes.fromStored(storedResult);
            arrayList.add(new RuleEvaluationState(i7, entityName, lastEvalTimestamp, evalResult, ruleStatement.getLong(i6)));
          }
          // Returns an empty list when no row has the given rule id.
          return arrayList;
        } finally {
          ruleStatement.close();
        }
    }
  }
}
