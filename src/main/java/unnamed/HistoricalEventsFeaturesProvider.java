/*
 * Builds per-bucket history features for the window from start to end. One array is made for each
 * key returned by the screen bucket sources, plus five arrays from power-brain bucket data. Bucket
 * positions run from floor(start / bucketSize) up to the end's page index inclusive, and each
 * array is wrapped as a one-row 2D tensor. Buckets whose per-level drain rate is zero have their
 * screen durations zeroed. Time features are always empty.
 */
package unnamed;

import android.content.Context;
import android.os.BatteryManager;

import java.time.ZonedDateTime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import android.util.ArrayMap;
import kotlin.collections.CollectionsKt;

public final class HistoricalEventsFeaturesProvider implements FeaturesProvider {
    private final PowerBrainDao bucketer;
    private final Context context;
    private final Set providers;
    private static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/model/features/HistoricalEventsFeaturesProvider");

    public HistoricalEventsFeaturesProvider(Set set, PowerBrainDao powerBrainDao, Context context) {
        set.getClass();
        powerBrainDao.getClass();
        this.providers = set;
        this.bucketer = powerBrainDao;
        this.context = context;
    }

    @Override // unnamed.FeaturesProvider
    public final ArrayMap getEventFeatures(long j, long j2, int i, int i2) {
        // An empty or inverted window yields an empty map before any source is queried.
        if (j >= j2) {
            return new ArrayMap();
        }
        // First bucket index; for example, start 7,200,000 with a bucket size of 3,600,000 gives
        // 2.
        int floor = (int) Math.floor((double) j / BucketSizes.bucketSizeMillis());
        int pageIndex = CarAppSupport.getPageIndex(j2);
        Map linkedHashMap = new LinkedHashMap<>();
        for (ScreenBucketSource screenBucketSource : (Set<ScreenBucketSource>) this.providers) {
            // Keys from different sources are merged with putAll, so when two sources return the
            // same key, the one iterated later wins.
            linkedHashMap.putAll(screenBucketSource.queryBuckets(j, j2, BucketSizes.bucketSizeMillis(), floor, pageIndex));
        }
        PowerBrainDao powerBrainDao = this.bucketer;
        Context context = this.context;
        List bucketData2 = powerBrainDao.getBucketData(j, j2, BucketSizes.bucketSizeMillis(), i, context.getSystemService(BatteryManager.class).getIntProperty(1), floor, pageIndex);
        // The array length is lastIndex + 1; for example, a first index of 2 and a page index of 5
        // give four slots, 0 to 3.
        int lastIndex = pageIndex - floor;
        int i3 = lastIndex + 1;
        float[] fArr = new float[i3];
        float[] fArr2 = new float[i3];
        float[] fArr3 = new float[i3];
        float[] fArr4 = new float[i3];
        float[] fArr5 = new float[i3];
        for (PowerBrainBucketData powerBrainBucketData : (List<PowerBrainBucketData>) bucketData2) {
            int i4 = powerBrainBucketData.bucket - floor;
            float f = powerBrainBucketData.dischargeDuration;
            // Data at or beyond the array length is logged as severe and skipped, leaving those
            // slots zero.
            if (i4 >= i3) {
                ((LoggingApi) LOGGER.atSevere().withInjectedLogSite("com/google/android/apps/turbo/model/features/HistoricalEventsFeaturesProvider", "createHistoricalPowerBrainBucketFeatures", 102, "HistoricalEventsFeaturesProvider.kt")).log("currentIndex %s is out of arraySize %s", i4, i3);
                continue;
            }
            // Drain duration divided by total capacity, and divided by discharge levels for fArr2,
            // through CarAppSupport.safeDivide.
            fArr[i4] = CarAppSupport.safeDivide(f, powerBrainBucketData.totalCapacityMah);
            fArr2[i4] = CarAppSupport.safeDivide(f, powerBrainBucketData.dischargeLevels);
            fArr3[i4] = powerBrainBucketData.saverDuration;
            fArr4[i4] = powerBrainBucketData.extremeSaverDuration;
            fArr5[i4] = powerBrainBucketData.powerBrainActiveDuration;
        }
        // Buckets without a drain rate are left out of the event features.
        kotlin.ranges.IntRange bucketRange = new kotlin.ranges.IntRange(0, lastIndex);
        Collection collection = new ArrayList<>();
        kotlin.collections.IntIterator it = bucketRange.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Arrays start zeroed, so buckets with no power-brain data also land in this exclusion
            // list.
            if (fArr2[((Number) next).intValue()] == 0.0f) {
                collection.add(next);
            }
        }
        List list2 = CollectionsKt.toList(collection);
        ArrayMap longArrayMap = new ArrayMap(linkedHashMap.size() + 5);
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            Object key = entry.getKey();
            List list3 = (List) entry.getValue();
            float[] fArr6 = new float[i3];
            // The same exclusion set is rebuilt for each key; its contents do not depend on the
            // entry.
            Set set = CollectionsKt.toSet(list2);
            for (BucketData bucketData : (List<BucketData>) list3) {
                int i5 = bucketData.bucket - floor;
                // For example, with fArr2 = [0.5, 0, 0.2], a screen duration at relative bucket 1
                // is dropped and its slot stays 0, and out-of-range buckets are ignored.
                if (i5 >= 0 && i5 < i3 && !set.contains(i5)) {
                    fArr6[i5] = (float) bucketData.duration;
                }
            }
            longArrayMap.put(key, new float[][]{fArr6});
        }
        String airplaneModeState = ServingFeatureNames.AIRPLANE_MODE_STATE;
        // These five keys are written after the screen keys, so a screen source key with the same
        // name would be overwritten.
        longArrayMap.put(ServingFeatureNames.HISTORIC_DRAIN_RATE, new float[][]{fArr2});
        longArrayMap.put(ServingFeatureNames.HISTORIC_ABSOLUTE_DRAIN_RATE, new float[][]{fArr});
        longArrayMap.put(ServingFeatureNames.HISTORIC_SAVER_STATE, new float[][]{fArr3});
        longArrayMap.put(ServingFeatureNames.HISTORIC_EXTREME_SAVER_STATE, new float[][]{fArr4});
        longArrayMap.put(ServingFeatureNames.HISTORIC_POWERBRAIN_ACTIVE_STATE, new float[][]{fArr5});
        return longArrayMap;
    }

    @Override // unnamed.FeaturesProvider
    public final ArrayMap getTimeFeatures(int i, ZonedDateTime zonedDateTime) {
        // This provider contributes no time features.
        return new ArrayMap();
    }
}
