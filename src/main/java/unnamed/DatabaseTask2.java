/*
 * Runs one of many unrelated actions on the single argument of invoke, chosen by a kind fixed at
 * construction: SQL against the charge_sessions, relaxation_data, anomaly_status and
 * distribution_summaries tables, fixed log messages, a prerequisite description string,
 * first-letter capitalization, and a feature-name lookup on a map entry. Because the kind never
 * changes, each instance always does the same thing. The type the argument is cast to depends
 * wholly on that kind, so the wrong argument type throws ClassCastException. Every database branch
 * closes its statement in a finally block, whether the read succeeds or throws.
 */
package unnamed;

import java.time.Instant;
import java.util.Optional;
import java.util.OptionalInt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;

// One function object per kind: database queries, log statements and small text helpers.
public final class DatabaseTask2 implements Function1 {
   /**
    * Selects the branch of invoke; any value outside 0 to 19 falls to the default branch, which
    * empties distribution_summaries.
    */
   private final int kind;

   public DatabaseTask2(int kind) {
      this.kind = kind;
   }

   /**
    * The result type depends on the kind: null, a ChargeSession or null, a boxed Integer or Long,
    * a String, a List, a Pair or null, DefaultResult.INSTANCE or Unit.INSTANCE, so callers must
    * know which kind they built.
    */
   @Override
   public final Object invoke(Object input) {
      switch (this.kind) {
      case 0: {
         // Removes every row sharing the earliest start_timestamp, so ties on the minimum all go;
         // on an empty table MIN is NULL, the comparison matches nothing and nothing is deleted.
         akj statement = ((alb) input).a("DELETE FROM charge_sessions WHERE start_timestamp = (SELECT MIN(start_timestamp) FROM charge_sessions)");

         try {
            statement.m();
         } finally {
            statement.close();
         }

         return null;
      }
      case 1: {
         // Finds the completed session whose end, start_timestamp plus charge_duration, is latest,
         // and LIMIT 1 keeps one row on a tie; a NULL charge_duration makes the sum NULL, so such
         // a row is never chosen.
         akj statement = ((alb) input).a("SELECT * FROM charge_sessions WHERE completed = true AND (start_timestamp + charge_duration) = (   SELECT MAX(start_timestamp + charge_duration)   FROM charge_sessions WHERE completed = true) LIMIT 1");
         ChargeSession session;

         try {
            // Column positions are looked up by name before reading, so the column order of SELECT
            // * does not matter.
            int startTimestampIndex = xo.i(statement, "start_timestamp");
            int completedIndex = xo.i(statement, "completed");
            int levelStartIndex = xo.i(statement, "battery_level_start");
            int levelEndIndex = xo.i(statement, "battery_level_end");
            int durationIndex = xo.i(statement, "charge_duration");
            int adapterTypeIndex = xo.i(statement, "adapter_type");
            int maxCurrentIndex = xo.i(statement, "adapter_max_current_ua");
            int maxVoltageIndex = xo.i(statement, "adapter_max_voltage_uv");
            int predictionAttemptedIndex = xo.i(statement, "prediction_attempted");
            int predictionDurationIndex = xo.i(statement, "prediction_duration");
            int csiFlagsIndex = xo.i(statement, "csi_flags");
            int effectiveTimeIndex = xo.i(statement, "effective_charging_time");
            int minTemperatureIndex = xo.i(statement, "battery_min_temperature");
            int maxTemperatureIndex = xo.i(statement, "battery_max_temperature");
            // Only the first row is read; if there is none the result is null.
            if (statement.m()) {
               // The column holds epoch milliseconds, so 1000 becomes one second after the epoch.
               Instant startTimestamp = Instant.ofEpochMilli(statement.c(startTimestampIndex));
               // Booleans are stored as integers and any non-zero value reads as true, so 1 and 2
               // both give true.
               boolean completed = (int) statement.c(completedIndex) != 0;
               int levelStart = (int) statement.c(levelStartIndex);
               // Nullable columns are checked first and passed on as null instead of a number, and
               // the value is narrowed to int on the way.
               OptionalInt levelEnd = TableInfoReader.toOptionalInt(statement.l(levelEndIndex) ? null : Integer.valueOf((int) statement.c(levelEndIndex)));
               Optional duration = TableInfoReader.toOptional(statement.l(durationIndex) ? null : Long.valueOf(statement.c(durationIndex)));
               int adapterType = (int) statement.c(adapterTypeIndex);
               int maxCurrent = (int) statement.c(maxCurrentIndex);
               int maxVoltage = (int) statement.c(maxVoltageIndex);
               boolean predictionAttempted = (int) statement.c(predictionAttemptedIndex) != 0;
               Optional predictionDuration = TableInfoReader.toOptional(statement.l(predictionDurationIndex) ? null : Long.valueOf(statement.c(predictionDurationIndex)));
               OptionalInt csiFlags = TableInfoReader.toOptionalInt(statement.l(csiFlagsIndex) ? null : Integer.valueOf((int) statement.c(csiFlagsIndex)));
               OptionalInt effectiveTime = TableInfoReader.toOptionalInt(statement.l(effectiveTimeIndex) ? null : Integer.valueOf((int) statement.c(effectiveTimeIndex)));
               OptionalInt minTemperature = TableInfoReader.toOptionalInt(statement.l(minTemperatureIndex) ? null : Integer.valueOf((int) statement.c(minTemperatureIndex)));
               OptionalInt maxTemperature = TableInfoReader.toOptionalInt(statement.l(maxTemperatureIndex) ? null : Integer.valueOf((int) statement.c(maxTemperatureIndex)));
               // The fourteen arguments must keep the constructor's order; neighbouring int or
               // Optional values could be swapped without a compile error.
               session = new ChargeSession(startTimestamp, completed, levelStart, levelEnd, duration, adapterType,
                     maxCurrent, maxVoltage, predictionAttempted, predictionDuration, csiFlags, effectiveTime,
                     minTemperature, maxTemperature);
            } else {
               session = null;
            }
         } finally {
            statement.close();
         }

         return session;
      }
      case 2: {
         // COUNT(*) is narrowed to int; 0 is returned only if no row comes back.
         akj statement = ((alb) input).a("SELECT COUNT(*) FROM relaxation_data");

         try {
            return statement.m() ? (int) statement.c(0) : 0;
         } finally {
            statement.close();
         }
      }
      case 3: {
         // On an empty table MAX still yields one row holding NULL, so the 0L fallback covers only
         // the case where no row comes back.
         akj statement = ((alb) input).a("SELECT MAX(timestamp) FROM relaxation_data");

         try {
            return statement.m() ? statement.c(0) : 0L;
         } finally {
            statement.close();
         }
      }
      case 4: {
         MixedScalarMessage message = (MixedScalarMessage) input;
         PrerequisiteType type;
         // Codes 0 to 4 map to a type; any other code, negative or above 4, leaves type null,
         // which is printed as UNRECOGNIZED.
         switch (message.secondCount) {
         case 0:
            type = PrerequisiteType.PREREQUISITE_TYPE_UNSPECIFIED;
            break;
         case 1:
            type = PrerequisiteType.PREREQUISITE_TYPE_OS_BUILD;
            break;
         case 2:
            type = PrerequisiteType.PREREQUISITE_TYPE_PACKAGE;
            break;
         case 3:
            type = PrerequisiteType.PREREQUISITE_TYPE_PHENOTYPE;
            break;
         case 4:
            type = PrerequisiteType.PREREQUISITE_TYPE_DEVICE_CONFIG;
            break;
         default:
            type = null;
         }

         // For code 2, label x, enabled true and timestamp 15 this gives
         // PREREQUISITE_TYPE_PACKAGE(x)=true[15ms].
         return (type == null ? PrerequisiteType.UNRECOGNIZED : type).name() + "(" + message.label + ")="
               + message.enabled + "[" + message.timestamp + "ms]";
      }
      case 5:
         return DefaultResult.INSTANCE;
      // Cases 6-12, 14 and 15 each log one fixed message at a fixed site and return Unit.INSTANCE.
      case 6:
         ((LoggingApi) ((LoggingApi) input)
               .withInjectedLogSite("com/google/android/apps/turbo/genaiservice/llmruntimeclient/AiCoreRuntimeClientImpl",
               "inferenceFlow$<anonymous>$<anonymous>$<anonymous>", 88, "AiCoreRuntimeClientImpl.kt"))
               .log("inference with AiCore: Closing inference flow.");
         return Unit.INSTANCE;
      case 7:
         ((LoggingApi) ((LoggingApi) input)
               .withInjectedLogSite("com/google/android/apps/turbo/genaiservice/llmruntimeclient/AiCoreRuntimeClientImpl",
               "inferenceFlow$<anonymous>$<anonymous>", 48, "AiCoreRuntimeClientImpl.kt"))
               .log("inference with AiCore: Starting inference.");
         return Unit.INSTANCE;
      case 8:
         ((LoggingApi) ((LoggingApi) input)
               .withInjectedLogSite("com/google/android/apps/turbo/genaiservice/llmruntimeclient/AiCoreRuntimeClientImpl",
               "inferenceFlow$<anonymous>$<anonymous>$<anonymous>", 59, "AiCoreRuntimeClientImpl.kt"))
               .log("inference with AiCore: Failed to send text to Flow due to channel closed.");
         return Unit.INSTANCE;
      case 9:
         ((LoggingApi) ((LoggingApi) input)
               .withInjectedLogSite("com/google/android/apps/turbo/genaiservice/llmruntimeclient/AiCoreRuntimeClientImpl",
               "inferenceFlow$<anonymous>$<anonymous>$<anonymous>", 63, "AiCoreRuntimeClientImpl.kt"))
               .log("inference with AiCore: Failed to send text to Flow.");
         return Unit.INSTANCE;
      case 10: {
         // The language code of the default locale at the moment of the call fills the %s
         // placeholder.
         LoggingApi logger = (LoggingApi) input;
         ((LoggingApi) logger.withInjectedLogSite("com/google/android/apps/turbo/genaiservice/service/GenAiServiceProcessorImpl",
               "checkModelState$<anonymous>", 254, "GenAiServiceProcessorImpl.kt"))
               .log("checkModelState: Unsupported language: %s", Locale.getDefault().getLanguage());
         return Unit.INSTANCE;
      }
      case 11: {
         LoggingApi logger = (LoggingApi) input;
         ((LoggingApi) logger.withInjectedLogSite("com/google/android/apps/turbo/genaiservice/service/GenAiServiceProcessorImpl",
               "processGenAiResultRequest$<anonymous>$<anonymous>", 171, "GenAiServiceProcessorImpl.kt"))
               .log("processGenAiResultRequest: Launching new inference");
         return Unit.INSTANCE;
      }
      case 12:
         ((LoggingApi) ((LoggingApi) input)
               .withInjectedLogSite("com/google/android/apps/turbo/genaiservice/service/GenAiServiceProcessorImpl",
               "processFeedback$<anonymous>$<anonymous>", 208, "GenAiServiceProcessorImpl.kt"))
               .log("processFeedback: Dispatching feedback request to feedback service in background.");
         return Unit.INSTANCE;
      case 13: {
         // Capitalizes the first character of the text
         String text = (String) input;
         // Empty text is returned unchanged.
         if (text.length() > 0) {
            String head = String.valueOf(text.charAt(0));
            // Only a lowercase first character changes; uppercase, digits, title-case letters and
            // a lone surrogate at the start are kept, so text beginning outside the Basic
            // Multilingual Plane is returned as is.
            if (Character.isLowerCase(text.charAt(0))) {
               // Upper-casing may expand one character into several, so the German sharp s becomes
               // SS.
               head = head.toUpperCase(Locale.ROOT);
               if (head.length() > 1) {
                  char first = text.charAt(0);
                  // U+0149 keeps its full uppercase expansion
                  if (first != 329) {
                     // Keeps the first upper-case char and lowercases the rest, giving a
                     // title-case form: "ßx" becomes "Ssx".
                     head = head.charAt(0) + head.substring(1).toLowerCase(Locale.ROOT);
                  }
               } else {
                  // A one-character result is replaced by the title-case mapping, which differs
                  // for letters such as dž, giving Dž rather than DŽ.
                  head = String.valueOf(Character.toTitleCase(text.charAt(0)));
               }
            }

            // The rest of the text is kept verbatim, so "hELLO" becomes "HELLO".
            String tail = text.substring(1);
            StringBuilder builder = new StringBuilder();
            builder.append(head);
            builder.append(tail);
            text = builder.toString();
         }

         return text;
      }
      case 14: {
         LoggingApi logger = (LoggingApi) input;
         ((LoggingApi) logger.withInjectedLogSite("com/google/android/apps/turbo/genaiservice/service/postprocessing/TruncateLastBulletRule",
               "process$<anonymous>", 68, "TruncateLastBulletRule.kt"))
               .log("TruncateLastBulletRule: Truncating last bullet point.");
         return Unit.INSTANCE;
      }
      case 15: {
         LoggingApi logger = (LoggingApi) input;
         ((LoggingApi) logger.withInjectedLogSite("com/google/android/apps/turbo/genaiservice/service/postprocessing/TruncateLastBulletRule",
               "process$<anonymous>", 71, "TruncateLastBulletRule.kt"))
               .log("TruncateLastBulletRule: No newline found, cannot truncate.");
         return Unit.INSTANCE;
      }
      case 16: {
         // A key that is not a String or a value that is not an Object[] throws ClassCastException
         // here.
         Map.Entry entry = (Map.Entry) input;
         String key = (String) entry.getKey();
         Object[] value = (Object[]) entry.getValue();
         String alias = (String) ServingFeatureNames.FEATURE_NAME_MAP.get(key);
         Pair pair;
         // Keys with no entry in FEATURE_NAME_MAP give null instead of a pair; found keys pair the
         // alias with the unchanged value array.
         if (alias != null) {
            pair = new Pair(alias, value);
         } else {
            pair = null;
         }

         return pair;
      }
      case 17: {
         // Removes every anomaly_status row but keeps the table.
         akj statement = ((alb) input).a("DELETE FROM anomaly_status");

         try {
            statement.m();
         } finally {
            statement.close();
         }

         return null;
      }
      case 18: {
         // Each row becomes one status in whatever order the query returns, as there is no ORDER
         // BY; an empty table gives an empty list, not null.
         akj statement = ((alb) input).a("SELECT * FROM anomaly_status");
         List statuses;

         try {
            int ruleIdIndex = xo.i(statement, "rule_id");
            int ruleNameIndex = xo.i(statement, "rule_name");
            int entityTypeIndex = xo.i(statement, "entity_type");
            int entityNameIndex = xo.i(statement, "entity_name");
            int dataWindowIndex = xo.i(statement, "data_window_length_ms");
            int resourceHolderIndex = xo.i(statement, "resource_holder_id");
            int detectionIndex = xo.i(statement, "detection_timestamp");
            int estimatedStartIndex = xo.i(statement, "estimated_start_time");
            int estimatedEndIndex = xo.i(statement, "estimated_end_time");
            int anomalyStateIndex = xo.i(statement, "anomaly_state");
            int bugreportIndex = xo.i(statement, "bugreport_enabled");
            int statsIndex = xo.i(statement, "stats_enabled");
            int pendingReactionsIndex = xo.i(statement, "pending_reactions");
            int recentReactionsIndex = xo.i(statement, "recent_reactions");
            statuses = new ArrayList<>();

            while (statement.m()) {
               int ruleId = (int) statement.c(ruleIdIndex);
               // rule_name and entity_name may be NULL and are then passed on as null Strings.
               String ruleName = statement.l(ruleNameIndex) ? null : statement.e(ruleNameIndex);
               int entityType = (int) statement.c(entityTypeIndex);
               // Stored integer codes for entity type and anomaly state are turned back through
               // fromValue, while the nullable estimated times and both reaction columns go
               // through ColumnTypeConverter.
               statuses.add(AnomalyStatusEntity.create(ruleId, ruleName, PowerEntityType.fromValue(entityType),
                     statement.l(entityNameIndex) ? null : statement.e(entityNameIndex), statement.c(dataWindowIndex),
                     (int) statement.c(resourceHolderIndex), Instant.ofEpochMilli(statement.c(detectionIndex)),
                     ColumnTypeConverter.toOptionalInstant(statement.l(estimatedStartIndex) ? null : Long.valueOf(statement.c(estimatedStartIndex))),
                     ColumnTypeConverter.toOptionalInstant(statement.l(estimatedEndIndex) ? null : Long.valueOf(statement.c(estimatedEndIndex))),
                     IssueStatus.fromValue((int) statement.c(anomalyStateIndex)),
                     (int) statement.c(bugreportIndex) != 0, (int) statement.c(statsIndex) != 0,
                     ColumnTypeConverter.parseColumns(statement.l(pendingReactionsIndex) ? null : statement.e(pendingReactionsIndex)),
                     ColumnTypeConverter.parseColumns(statement.l(recentReactionsIndex) ? null : statement.e(recentReactionsIndex))));
            }
         } finally {
            statement.close();
         }

         return statuses;
      }
      case 19: {
         // Rows come back sorted by the stored integer stat_type code.
         akj statement = ((alb) input).a("SELECT * FROM distribution_summaries ORDER BY stat_type");
         List summaries;

         try {
            int statTypeIndex = xo.i(statement, "stat_type");
            int lastValueIndex = xo.i(statement, "last_value");
            int updateTimestampIndex = xo.i(statement, "update_timestamp");
            int valueCountIndex = xo.i(statement, "value_count");
            int valueSumIndex = xo.i(statement, "value_sum");
            int minValueIndex = xo.i(statement, "min_value");
            int min2ValueIndex = xo.i(statement, "min2_value");
            int max2ValueIndex = xo.i(statement, "max2_value");
            int maxValueIndex = xo.i(statement, "max_value");
            summaries = new ArrayList<>();

            while (statement.m()) {
               int statTypeCode = (int) statement.c(statTypeIndex);
               StatType statType = StatType.fromValue(statTypeCode);
               // The nine summary columns are read without null checks, and count and sum are kept
               // as longs, so a sum above Integer.MAX_VALUE is not cut off.
               long lastValue = statement.c(lastValueIndex);
               Instant updateTimestamp = Instant.ofEpochMilli(statement.c(updateTimestampIndex));
               long valueCount = statement.c(valueCountIndex);
               long valueSum = statement.c(valueSumIndex);
               long minValue = statement.c(minValueIndex);
               long min2Value = statement.c(min2ValueIndex);
               long max2Value = statement.c(max2ValueIndex);
               long maxValue = statement.c(maxValueIndex);
               summaries.add(new StatSummary(statType, lastValue, updateTimestamp, valueCount, valueSum,
                     minValue, min2Value, max2Value, maxValue));
            }
         } finally {
            statement.close();
         }

         return summaries;
      }
      default: {
         // Reached for kind 20 and for every kind above it or below 0.
         akj statement = ((alb) input).a("DELETE FROM distribution_summaries");

         try {
            statement.m();
         } finally {
            statement.close();
         }

         return null;
      }
      }
   }

   /** The object kind 5 returns. No caller uses kind 5 and nothing else of it is known. */
   public static final class DefaultResult {
      public static final DefaultResult INSTANCE = new DefaultResult();

      private DefaultResult() {
      }
   }
}
