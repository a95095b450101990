/*
 * Filters the cached drain records down to those at or after the last full charge. Both inputs
 * come from the registry: the record list from DrainRecordsProvider and the time from
 * LastFullChargeTimeQuery.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class RecentDrainRecordsProvider extends CachedDataProvider {
   public RecentDrainRecordsProvider(Context context, ServiceRegistry registry) {
      super(context, registry);
   }

   @Override
   public final Object load() {
      ServiceRegistry registry = this.dataSource;
      Iterable records = (List) ((DrainRecordsProvider) registry.getService(DrainRecordsProvider.class)).getData();
      long fullChargeTime = ((Number) ((LastFullChargeTimeQuery) registry.getService(LastFullChargeTimeQuery.class))
            .getData())
         .longValue();
      Collection recent = new ArrayList();

      for (Object record : records) {
         // The comparison is inclusive, so a record stamped exactly at the full-charge time is
         // kept. If nothing matches, an empty list is returned.
         if (((AppUsageEvent) record).timestampMs >= fullChargeTime) {
            recent.add(record);
         }
      }

      return recent;
   }
}
