/*
 * Applies three configured package lists (working set, frequent and rare) to bucket records.
 * Existing records whose eventSource is above a listed package's target are lowered to it: 20 for
 * working set, 30 for frequent, 40 for rare, with the lists checked in that order. Installed
 * packages with non-empty names that appear in a list but have no record get a new record carrying
 * their target bucket. The new records are appended after the existing ones.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

public final class ConfiguredBucketConstraint implements BucketConstraint {
   private final PackageSetProvider installedPackages;
   public final AppUsageConfig flags;
   /**
    * Each Lazy wraps a TaskRunner given this instance and a distinct code (13, 14, 15), so each
    * list is built at most once per instance, on first access.
    */
   private final Lazy workingSetPackages;
   private final Lazy frequentPackages;
   private final Lazy rarePackages;

   public ConfiguredBucketConstraint(PackageSetProvider installedPackages, AppUsageConfig flags) {
      this.installedPackages = installedPackages;
      this.flags = flags;
      this.workingSetPackages = LazyKt.lazy(new TaskRunner(this, 13));
      this.frequentPackages = LazyKt.lazy(new TaskRunner(this, 14));
      this.rarePackages = LazyKt.lazy(new TaskRunner(this, 15));
   }

   private final List getFrequentPackages() {
      return (List) this.frequentPackages.getValue();
   }

   private final List getRarePackages() {
      return (List) this.rarePackages.getValue();
   }

   private final List getWorkingSetPackages() {
      return (List) this.workingSetPackages.getValue();
   }

   @Override
   public final List applyConstraint(List records) {
      // Returns the input list itself, not a copy, when there are no records or all three lists
      // are empty, so no records are added in those cases; otherwise a new list is returned.
      if (records.isEmpty() || getWorkingSetPackages().isEmpty() && getFrequentPackages().isEmpty() && getRarePackages().isEmpty()) {
         return records;
      }

      // The installed set filters only the fill-in map built below; the bucket lowering further
      // down consults the raw lists, so it also affects packages missing from this set.
      Set installed = this.installedPackages.getPackages();
      Iterable workingSet = getWorkingSetPackages();
      Iterable frequent = getFrequentPackages();
      Iterable rare = getRarePackages();

      ArrayList installedRare = new ArrayList<>();
      for (Object packageName : rare) {
         if (installed.contains((String) packageName)) {
            installedRare.add(packageName);
         }
      }
      // Initial capacity follows Kotlin's map sizing with a floor of 16; every installed rare
      // package maps to 40 and seeds the combined map.
      Map rareBuckets = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(installedRare, 10)), 16));
      for (Object packageName : installedRare) {
         rareBuckets.put(packageName, 40);
      }
      Map configured = new LinkedHashMap<>(rareBuckets);

      ArrayList installedFrequent = new ArrayList<>();
      for (Object packageName : frequent) {
         if (installed.contains((String) packageName)) {
            installedFrequent.add(packageName);
         }
      }
      Map frequentBuckets = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(installedFrequent, 10)), 16));
      for (Object packageName : installedFrequent) {
         frequentBuckets.put(packageName, 30);
      }
      configured.putAll(frequentBuckets);

      ArrayList installedWorkingSet = new ArrayList<>();
      for (Object packageName : workingSet) {
         if (installed.contains((String) packageName)) {
            installedWorkingSet.add(packageName);
         }
      }
      Map workingSetBuckets = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(installedWorkingSet, 10)), 16));
      for (Object packageName : installedWorkingSet) {
         workingSetBuckets.put(packageName, 20);
      }
      // Later lists override earlier ones: working set wins over frequent, frequent over rare.
      configured.putAll(workingSetBuckets);

      // Drops entries whose package name is null or empty, so no record is created for them.
      LinkedHashMap nonEmpty = new LinkedHashMap<>();
      for (Map.Entry entry : (Set<Map.Entry>) configured.entrySet()) {
         if (!TextUtils.isEmpty((String) entry.getKey())) {
            nonEmpty.put(entry.getKey(), entry.getValue());
         }
      }

      // Starts with every configured package; each package seen in the records is removed, leaving
      // only those that need a new record.
      Map missing = new LinkedHashMap<>(nonEmpty);
      Collection constrained = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(records, 10));
      for (AppUsageEvent2 record : (List<AppUsageEvent2>) records) {
         missing.remove(record.packageName);
         // Buckets are only lowered, never raised: eventSource 45 for a frequent-only package
         // becomes 30, while 25 stays 25; the first list that matches in the order working set,
         // frequent, rare decides.
         if (record.eventSource > 20 && getWorkingSetPackages().contains(record.packageName)) {
            record = BucketeerUtils.withSessionCount(record, 20);
         } else if (record.eventSource > 30 && getFrequentPackages().contains(record.packageName)) {
            record = BucketeerUtils.withSessionCount(record, 30);
         } else if (record.eventSource > 40 && getRarePackages().contains(record.packageName)) {
            record = BucketeerUtils.withSessionCount(record, 40);
         }
         constrained.add(record);
      }

      List result = CollectionsKt.toMutableList(constrained);
      Iterable remaining = missing.entrySet();
      Collection added = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(remaining, 10));
      for (Map.Entry entry : (Iterable<Map.Entry>) remaining) {
         String packageName = (String) entry.getKey();
         int bucket = ((Number) entry.getValue()).intValue();
         // Each new record starts from the default instance, with the package set through
         // setSessionId and the bucket through setSessionDuration.
         MessageBuilder builder = AppUsageEvent2.DEFAULT_INSTANCE.createBuilder();
         BucketeerUtils.setSessionId(packageName, builder);
         BucketeerUtils.setSessionDuration(bucket, builder);
         added.add(BucketeerUtils.buildSession(builder));
      }

      // Added records follow the map's insertion order: a package keeps the position of the first
      // list it entered, taken in the order rare, frequent, working set.
      result.addAll(added);
      return result;
   }

   @Override
   public final void populate(MessageBuilder modelConfigBuilder) {
   }
}
