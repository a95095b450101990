/*
 * Queries every drain record from PowerDataStore starting at time 0 and sorts them with
 * SortComparator. The inherited cache keeps the sorted list after the first query.
 */
package unnamed;

import android.content.Context;
import kotlin.collections.CollectionsKt;

public final class DrainRecordsProvider extends CachedDataProvider {
   public DrainRecordsProvider(Context context, ServiceRegistry registry) {
      super(context, registry);
   }

   @Override
   public final Object load() {
      PowerDataStore store = PowerDataStore.INSTANCE;
      return CollectionsKt.sortedWith(PowerDataStore.queryDrainRecords(this.context, 0L), new SortComparator(7));
   }
}
