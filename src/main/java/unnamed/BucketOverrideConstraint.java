/*
 * Forces configured packages into buckets 20, 30 or 40. The three config lists are narrowed to
 * installed packages and merged, so a package named in several lists gets the lowest number:
 * working set 20 over frequent 30 over rare 40. Existing records are only lowered, never raised.
 * Installed listed packages with no record are appended as new records.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

public final class BucketOverrideConstraint implements BucketModifier {
    private final PackageUtil packageSource;
    private final AppUsageConfig settings;

    @Override
    public final List modifyBuckets(List buckets) {
        // An empty input, or all three lists empty, returns the input unchanged, and in that case
        // no override records are appended either.
        if (!buckets.isEmpty()) {
            if (!settings.getForceFrequentBucketPackageList().isEmpty() ||
                !settings.getForceWorkingSetBucketPackageList().isEmpty() ||
                !settings.getForceRareBucketPackageList().isEmpty()) {

                Set installedPackages = packageSource.getInstalledPackageNames();
                Iterable overrideWorkingSetList = settings.getForceWorkingSetBucketPackageList();
                overrideWorkingSetList.getClass();

                Iterable overrideFrequentList = settings.getForceFrequentBucketPackageList();
                overrideFrequentList.getClass();

                Iterable overrideRareList = settings.getForceRareBucketPackageList();
                overrideRareList.getClass();

                List installedRare = new ArrayList<>();
                for (Object pkg : overrideRareList) {
                    if (installedPackages.contains((String) pkg)) {
                        installedRare.add(pkg);
                    }
                }
                Map rareBucketMap = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(installedRare, 10)), 16));
                for (Object pkg : installedRare) {
                    rareBucketMap.put(pkg, 40);
                }
                Map combinedBucketMap = new LinkedHashMap<>(rareBucketMap);

                List installedFrequent = new ArrayList<>();
                for (Object pkg : overrideFrequentList) {
                    if (installedPackages.contains((String) pkg)) {
                        installedFrequent.add(pkg);
                    }
                }
                Map frequentBucketMap = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(installedFrequent, 10)), 16));
                for (Object pkg : installedFrequent) {
                    frequentBucketMap.put(pkg, 30);
                }
                // putAll overwrites the rare value for packages also listed as frequent while
                // keeping their first position, so frequent (30) beats rare (40).
                combinedBucketMap.putAll(frequentBucketMap);

                List installedWorkingSet = new ArrayList<>();
                for (Object pkg : overrideWorkingSetList) {
                    if (installedPackages.contains((String) pkg)) {
                        installedWorkingSet.add(pkg);
                    }
                }
                Map workingSetBucketMap = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(installedWorkingSet, 10)), 16));
                for (Object pkg : installedWorkingSet) {
                    workingSetBucketMap.put(pkg, 20);
                }
                // The working set (20) is merged last, so it wins over both other lists.
                combinedBucketMap.putAll(workingSetBucketMap);

                Map overrideBucketMap = new LinkedHashMap<>();
                for (Map.Entry entry : (Set<Map.Entry>) combinedBucketMap.entrySet()) {
                    // Empty package names are dropped from the overrides.
                    if (!TextUtils.isEmpty((String) entry.getKey())) {
                        overrideBucketMap.put(entry.getKey(), entry.getValue());
                    }
                }

                Map remainingOverrides = new LinkedHashMap<>(overrideBucketMap);
                Collection updatedBuckets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(buckets, 10));

                for (EventRecord bucket : (List<EventRecord>) buckets) {
                    // A package already present is removed from remainingOverrides whether or not
                    // its bucket changes, so it is never appended a second time.
                    remainingOverrides.remove(bucket.packageName);

                    EventRecord updatedBucket = bucket;
                    // These checks use the full config lists, not the installed-only ones, and go
                    // from 20 to 40. Example: a record at 45 listed as frequent becomes 30, a
                    // record at 45 listed as both working set and rare becomes 20, and a record at
                    // 25 listed as frequent stays 25.
                    if (bucket.kind > 20 &&
                        settings.getForceWorkingSetBucketPackageList().contains(bucket.packageName)) {
                        updatedBucket = BucketModifier.withBucketValue(bucket, 20);
                    } else if (bucket.kind > 30 &&
                        settings.getForceFrequentBucketPackageList().contains(bucket.packageName)) {
                        updatedBucket = BucketModifier.withBucketValue(bucket, 30);
                    } else if (bucket.kind > 40 &&
                        settings.getForceRareBucketPackageList().contains(bucket.packageName)) {
                        updatedBucket = BucketModifier.withBucketValue(bucket, 40);
                    }

                    updatedBuckets.add(updatedBucket);
                }

                List resultBuckets = new ArrayList<>(updatedBuckets);

                // Left here are installed, named override packages absent from the input. Their
                // new records carry only a package name and a bucket, with no timestamp or ids,
                // and follow the existing ones in rare, frequent, working-set insertion order.
                Iterable remainingOverrideEntries = remainingOverrides.entrySet();
                Collection newBuckets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(remainingOverrideEntries, 10));
                for (Map.Entry entry : (Iterable<Map.Entry>) remainingOverrideEntries) {
                    String packageName = (String) entry.getKey();
                    int bucketKind = ((Number) entry.getValue()).intValue();
                    MessageBuilder builder = EventRecord.DEFAULT_INSTANCE.newBuilder();
                    builder.getClass();
                    BucketModifier.writePackageName(packageName, builder);
                    BucketModifier.writeBucket(bucketKind, builder);
                    EventRecord bucket = BucketModifier.buildRecord(builder);
                    newBuckets.add(bucket);
                }

                resultBuckets.addAll(newBuckets);

                return resultBuckets;
            }
        }
        return buckets;
    }


    @Override
    public final void writeConstraints(MessageBuilder statsBuilder) {
        // No constraint is written; the call only rejects a null builder.
        statsBuilder.getClass();
    }

    public BucketOverrideConstraint(
        PackageUtil packageSource,
        AppUsageConfig settings
    ) {
        this.packageSource = packageSource;
        // Only settings is null-checked; packageSource is stored as given.
        settings.getClass();
        this.settings = settings;
    }
}
