/*
 * Runs one of several SQL actions, chosen by kind and keyed on cutoffMs, against the object passed
 * to invoke. Kinds 0 and 2 read WakeLockTotalHoldRatioAnomaly rows into a list. Kind 6 writes one
 * log line. Every other kind deletes old rows from one table. Each statement is closed in a
 * finally block, so a failed read still releases it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnomalyDaoTask implements Function1 {
   // Selects which query or action this instance runs
   private final int kind;
   /**
    * Compared with queryTimeMs, timestamp_millis or timestamp depending on kind; kind 6 instead
    * logs it as a count of seconds.
    */
   public final long cutoffMs;

   public AnomalyDaoTask(long cutoffMs, int kind) {
      this.kind = kind;
      this.cutoffMs = cutoffMs;
   }

   /**
    * The argument's required type depends on kind: kind 6 casts it to LoggingApi and every other
    * kind casts it to alb, so a mismatched argument throws ClassCastException before any statement
    * is prepared. Read kinds return a list that is empty, not null, when no row matches.
    */
   @Override
   public final Object invoke(Object input) {
      switch(this.kind) {
      case 0: {
         // Keeps every row at or after the cutoff, highest id first; with cutoffMs = 1000, rows at
         // queryTimeMs 1000 and 1500 are both returned.
         akj statement = ((alb)input).a("SELECT * FROM WakeLockTotalHoldRatioAnomalyEntity WHERE queryTimeMs >= ? ORDER BY id DESC");
         long cutoffMs = this.cutoffMs;
         List anomalies;
         try {
            statement.h(1, cutoffMs);
            // Column positions are looked up by name once, before the loop, so the per-row reads
            // do not depend on the column order of SELECT *.
            int idIndex = xo.i(statement, "id");
            int queryTimeIndex = xo.i(statement, "queryTimeMs");
            int sessionIdIndex = xo.i(statement, "sessionId");
            int eventIdIndex = xo.i(statement, "eventId");
            int batteryLevelIndex = xo.i(statement, "batteryLevel");
            int mittdMeetIndex = xo.i(statement, "isMittdMeet");
            int mittdReliableIndex = xo.i(statement, "isMittdReliable");
            int uidIndex = xo.i(statement, "uid");
            int packageNameIndex = xo.i(statement, "packageName");
            int intervalIndex = xo.i(statement, "intervalMs");
            int backgroundDiffIndex = xo.i(statement, "backgroundDurationDiffMs");
            int totalDiffIndex = xo.i(statement, "totalDurationDiffMs");
            anomalies = new ArrayList();

            while(statement.m()) {
               long id = statement.c(idIndex);
               long queryTimeMs = statement.c(queryTimeIndex);
               String sessionId = statement.e(sessionIdIndex);
               String eventId = statement.e(eventIdIndex);
               int batteryLevel = (int)statement.c(batteryLevelIndex);
               // The insert adapter stores these flags as 1 or 0; any nonzero stored value reads
               // back as true.
               boolean isMittdMeet = (int)statement.c(mittdMeetIndex) != 0;
               boolean isMittdReliable = (int)statement.c(mittdReliableIndex) != 0;
               long uid = statement.c(uidIndex);
               // packageName is the only column given a null branch, matching the nullable field
               // and the bindNull in the insert adapter.
               String packageName = statement.l(packageNameIndex) ? null : statement.e(packageNameIndex);
               long intervalMs = statement.c(intervalIndex);
               long backgroundDurationDiffMs = statement.c(backgroundDiffIndex);
               long totalDurationDiffMs = statement.c(totalDiffIndex);
               anomalies.add(new WakeLockTotalHoldRatioAnomaly(id, queryTimeMs, sessionId, eventId, batteryLevel, isMittdMeet, isMittdReliable, uid, packageName, intervalMs, backgroundDurationDiffMs, totalDurationDiffMs));
            }
         } finally {
            statement.close();
         }

         return anomalies;
      }
      case 1: {
         // Uses <=, so a row whose queryTimeMs equals the cutoff is deleted here yet also matches
         // the >= read in kind 0; with cutoffMs = 1000 a row at 1000 falls under both.
         akj statement = ((alb)input).a("DELETE FROM WakeLockTotalHoldRatioAnomalyEntity WHERE queryTimeMs <= ?");
         long cutoffMs = this.cutoffMs;

         try {
            statement.h(1, cutoffMs);
            statement.m();
         } finally {
            statement.close();
         }
         return null;
      }
      case 2: {
         // Returns one row per uid. In SQLite, bare columns next to a single MAX take their values
         // from the row holding that maximum, so uid 10 with rows at 500 and 900 and cutoffMs =
         // 400 yields only the 900 row. Results are ordered oldest first, and the extra MAX column
         // is never read.
         akj statement = ((alb)input).a("SELECT *, MAX(queryTimeMs) FROM WakeLockTotalHoldRatioAnomalyEntity WHERE queryTimeMs >= ? GROUP BY uid ORDER BY queryTimeMs");
         long cutoffMs = this.cutoffMs;
         List anomalies;
         try {
            statement.h(1, cutoffMs);
            int idIndex = xo.i(statement, "id");
            int queryTimeIndex = xo.i(statement, "queryTimeMs");
            int sessionIdIndex = xo.i(statement, "sessionId");
            int eventIdIndex = xo.i(statement, "eventId");
            int batteryLevelIndex = xo.i(statement, "batteryLevel");
            int mittdMeetIndex = xo.i(statement, "isMittdMeet");
            int mittdReliableIndex = xo.i(statement, "isMittdReliable");
            int uidIndex = xo.i(statement, "uid");
            int packageNameIndex = xo.i(statement, "packageName");
            int intervalIndex = xo.i(statement, "intervalMs");
            int backgroundDiffIndex = xo.i(statement, "backgroundDurationDiffMs");
            int totalDiffIndex = xo.i(statement, "totalDurationDiffMs");
            anomalies = new ArrayList();

            while(statement.m()) {
               long id = statement.c(idIndex);
               long queryTimeMs = statement.c(queryTimeIndex);
               String sessionId = statement.e(sessionIdIndex);
               String eventId = statement.e(eventIdIndex);
               int batteryLevel = (int)statement.c(batteryLevelIndex);
               boolean isMittdMeet = (int)statement.c(mittdMeetIndex) != 0;
               boolean isMittdReliable = (int)statement.c(mittdReliableIndex) != 0;
               long uid = statement.c(uidIndex);
               String packageName = statement.l(packageNameIndex) ? null : statement.e(packageNameIndex);
               long intervalMs = statement.c(intervalIndex);
               long backgroundDurationDiffMs = statement.c(backgroundDiffIndex);
               long totalDurationDiffMs = statement.c(totalDiffIndex);
               anomalies.add(new WakeLockTotalHoldRatioAnomaly(id, queryTimeMs, sessionId, eventId, batteryLevel, isMittdMeet, isMittdReliable, uid, packageName, intervalMs, backgroundDurationDiffMs, totalDurationDiffMs));
            }
         } finally {
            statement.close();
         }

         return anomalies;
      }
      case 3: {
         // Unlike kind 1, this and the later delete kinds use a strict <, so with cutoffMs = 1000
         // a row at exactly 1000 is kept.
         akj statement = ((alb)input).a("DELETE FROM airplane_events WHERE timestamp_millis < ?");
         long cutoffMs = this.cutoffMs;

         try {
            statement.h(1, cutoffMs);
            statement.m();
         } finally {
            statement.close();
         }
         return null;
      }
      case 4: {
         akj statement = ((alb)input).a("DELETE FROM dnd_events WHERE timestamp_millis < ?");
         long cutoffMs = this.cutoffMs;

         try {
            statement.h(1, cutoffMs);
            statement.m();
         } finally {
            statement.close();
         }
         return null;
      }
      case 5: {
         akj statement = ((alb)input).a("DELETE FROM screen_events WHERE timestamp_millis < ?");
         long cutoffMs = this.cutoffMs;

         try {
            statement.h(1, cutoffMs);
            statement.m();
         } finally {
            statement.close();
         }
         return null;
      }
      case 6: {
         // The logged number is cutoffMs itself, read as seconds of screen-on time with no unit
         // conversion.
         LoggingApi logApi = (LoggingApi)input;
         // getClass() throws NullPointerException on a null argument before the log call runs.
         logApi.getClass();
         ((LoggingApi)logApi.withInjectedLogSite("com/google/android/apps/turbo/genaiservice/prompt/PromptDataProcessorImpl", "calculateHighDrainContext$<anonymous>", 449, "PromptDataProcessorImpl.kt")).log("calculateHighDrainContext: Has %d second(s) of screen-on time", this.cutoffMs);
         // Returns Unit.INSTANCE, while the delete kinds return null.
         return Unit.INSTANCE;
      }
      case 7: {
         akj statement = ((alb)input).a("DELETE FROM resource_holder WHERE timestamp < ?");
         long cutoffMs = this.cutoffMs;

         try {
            statement.h(1, cutoffMs);
            statement.m();
         } finally {
            statement.close();
         }
         return null;
      }
      // Any kind outside 0 to 7, negative values included, lands here.
      default: {
         akj statement = ((alb)input).a("DELETE FROM power_brain_entity WHERE timestamp_millis < ?");
         long cutoffMs = this.cutoffMs;

         try {
            statement.h(1, cutoffMs);
            statement.m();
         } finally {
            statement.close();
         }
         return null;
      }
      }
   }
}
