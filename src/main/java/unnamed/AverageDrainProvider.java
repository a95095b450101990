/*
 * Computes an hourly drain rate from the sorted records that DrainRecordsProvider supplies through
 * the registry. Only category-0 detail consumption is summed, and it is divided by the summed
 * event durations.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class AverageDrainProvider extends CachedDataProvider {
   private static final long HOUR_MILLIS = TimeUnit.HOURS.toMillis(1L);

   public AverageDrainProvider(Context context, ServiceRegistry registry) {
      super(context, registry);
   }

   @Override
   public final Object load() {
      double noData = 0.0;
      double consumed = 0.0;
      // Example: 50 units consumed over 7,200,000 ms gives 3,600,000 × 50 / 7,200,000 = 25 per
      // hour. A zero total duration returns 0.0.
      long totalDuration = 0L;

      for (AppUsageEvent event : (List<AppUsageEvent>) ((DrainRecordsProvider) this.dataSource.getService(DrainRecordsProvider.class)).getData()) {
         totalDuration += event.durationMs;

         for (AppUsageDetail detail : (Iterable<AppUsageDetail>) event.details) {
            // Every event's duration counts toward the divisor, but only category 0 details add to
            // consumption.
            if (detail.category == 0) {
               consumed += detail.consumption;
            }
         }
      }

      // Drain per hour over the recorded duration.
      return totalDuration > 0L ? HOUR_MILLIS * (consumed / totalDuration) : noData;
   }
}
