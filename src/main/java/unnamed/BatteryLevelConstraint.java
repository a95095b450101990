/*
 * Moves records with eventSource 10 to bucket 20 when the app has not been active within a
 * configured window and no model probability reaches a configured threshold. Records with any
 * other eventSource value, and those with a high enough probability, pass through unchanged, in
 * input order. Last active times come from a map keyed by package name, supplied at construction.
 */
package unnamed;

import java.time.Instant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class BatteryLevelConstraint implements BucketConstraint {
   private final AppUsageConfig flags;
   private final Map lastActiveTimes;

   public BatteryLevelConstraint(AppUsageConfig flags, Map lastActiveTimes) {
      this.flags = flags;
      this.lastActiveTimes = lastActiveTimes;
   }

   @Override
   public final List applyConstraint(List records) {
      AppUsageConfig flags = this.flags;
      // The threshold is read as a Double from config and narrowed to float to compare with the
      // float probabilities.
      float probabilityThreshold = ((Double) flags.getLastLaunchTimeProbability().get()).floatValue();
      long constraintMs = flags.getLastLaunchTimeConstraintMs();
      ArrayList result = new ArrayList<>(records.size());

      for (AppUsageEvent2 record : (List<AppUsageEvent2>) records) {
         if (record.eventSource != 10) {
            result.add(record);
            continue;
         }

         ConstraintInput input = record.eventPayload;
         if (input == null) {
            input = ConstraintInput.DEFAULT_INSTANCE;
         }

         // An empty probabilities list never passes this check, so such records fall through to
         // the last-active test.
         if (!input.probabilities.isEmpty()
               && (Float) Collections.max(input.probabilities) >= probabilityThreshold) {
            result.add(record);
            continue;
         }

         // Without a recorded launch, the app counts as not launched within the window.
         Map lastActiveTimes = this.lastActiveTimes;
         long lastActive = lastActiveTimes.containsKey(record.packageName)
               ? ((Long) lastActiveTimes.get(record.packageName)).longValue()
               : Instant.now().minusMillis(1L + constraintMs).toEpochMilli();

         // With constraintMs 3600000, an app last active 2 hours ago is before now minus one hour
         // and moves to 20, while one active 30 minutes ago stays; a missing entry is now minus
         // constraintMs minus 1 ms, which always lands before the window.
         if (Instant.now().minusMillis(constraintMs).isAfter(Instant.ofEpochMilli(lastActive))) {
            result.add(BucketeerUtils.withSessionCount(record, 20));
            continue;
         }

         result.add(record);
      }

      return result;
   }

   @Override
   public final void populate(MessageBuilder modelConfigBuilder) {
   }
}
