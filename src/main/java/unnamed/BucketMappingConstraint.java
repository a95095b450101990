/*
 * Base for constraints that pass each record's eventSource value through mapBucket and return a
 * new list in input order. A record whose value maps to itself is kept as the same object; others
 * are replaced through withSessionCount.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class BucketMappingConstraint implements BucketConstraint {
   protected abstract int mapBucket(int bucket);

   @Override
   public final List applyConstraint(List records) {
      ArrayList mapped = new ArrayList<>(records.size());
      for (AppUsageEvent2 record : (List<AppUsageEvent2>) records) {
         int current = record.eventSource;
         int bucket = this.mapBucket(current);
         if (bucket != current) {
            record = BucketeerUtils.withSessionCount(record, bucket);
         }

         mapped.add(record);
      }

      return mapped;
   }

   @Override
   public final void populate(MessageBuilder modelConfigBuilder) {
   }
}
