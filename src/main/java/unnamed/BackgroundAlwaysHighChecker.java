/*
 * Judges from stored battery samples whether battery drain stayed under a per-hour limit on enough
 * days, and returns the verdict as a Boolean from load. Samples since the start of the day
 * lookbackDays back are sorted and turned into drain intervals between neighbouring samples. The
 * intervals are grouped by local day, and each day passes if its drop per hour is within
 * maxDrainPerHour. The result is true when the share of passing days reaches minHealthyDayRatio.
 * The result is also true when there are fewer samples, or fewer days, than minSampleCount.
 */
package unnamed;

import android.content.Context;

import java.time.Instant;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import kotlin.collections.MapsKt;

public final class BackgroundAlwaysHighChecker extends CachedDataProvider {
    /**
     * One hour is 3,600,000 ms, the unit that turns a day's summed duration into hours.
     */
    public static final long periodMillis;

    static {
        periodMillis = TimeUnit.HOURS.toMillis(1);
    }

    public BackgroundAlwaysHighChecker(Context context, ServiceRegistry serviceRegistry) {
        super(context, serviceRegistry);
    }

    @Override // unnamed.CachedDataProvider
    public final Object load() {
        // dayStart with a negative offset moves back lookbackDays days from today's day start.
        List samples = PowerDataStore.querySamplesSince(this.context, InsetsAndTimeUtils.dayStart(Instant.now(), -ConfigHolder2.instance.flags().lookbackDays()).toEpochMilli(), null);
        long minCount = ConfigHolder2.instance.flags().minSampleCount();
        // With too few samples the check returns true instead of judging.
        if (samples.size() < minCount) {
            return true;
        }
        // Neighbouring entries are paired below, so this comparator's order decides which samples
        // form an interval.
        List list = ListUtils.sortedWith(samples, new SortComparator(8));
        ArrayListFactory drains = new ArrayListFactory(10);
        // Only consecutive samples where the battery level did not rise count as drain intervals.
        for (int index = 0; index < list.size() - 1; index++) {
            BatterySample batterySample = (BatterySample) list.get(index);
            BatterySample batterySample2 = (BatterySample) list.get(index + 1);
            int level = batterySample.batteryLevel;
            int nextLevel = batterySample2.batteryLevel;
            // Pairs with a negative level on either side are skipped. Equal levels still yield an
            // interval with zero drop, and that interval adds to the day's duration.
            if (level >= 0 && nextLevel >= 0 && level >= nextLevel) {
                // The interval is filed under the day start of the earlier sample, so an interval
                // that crosses midnight counts toward the day on which it began.
                drains.add(new BatteryDrainData(InsetsAndTimeUtils.dayStart(Instant.ofEpochMilli(batterySample.timestampMillis), 0L), batterySample2.timestampMillis - batterySample.timestampMillis, batterySample.batteryLevel - batterySample2.batteryLevel));
            }
        }
        List drainList = ListUtils.build(drains);
        // LinkedHashMap keeps the days in the order they first appear.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator listIterator = ((ArrayListFactory) drainList).listIterator(0);
        while (listIterator.hasNext()) {
            Object next = listIterator.next();
            Instant instant = ((BatteryDrainData) next).localDayStartTime;
            Object arrayList = linkedHashMap.get(instant);
            if (arrayList == null) {
                arrayList = new ArrayList();
                linkedHashMap.put(instant, arrayList);
            }
            ((List) arrayList).add(next);
        }
        // The minSampleCount threshold is reused for the number of distinct days. Days with no
        // valid interval are not counted.
        if (linkedHashMap.size() < minCount) {
            return true;
        }
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(MapsKt.mapCapacity(linkedHashMap.size()));
        for (Map.Entry entry : (Iterable<Map.Entry>) linkedHashMap.entrySet()) {
            Instant instant2 = (Instant) entry.getKey();
            Iterator dropIterator = ((Iterable) entry.getValue()).iterator();
            int totalDrop = 0;
            while (dropIterator.hasNext()) {
                totalDrop += ((BatteryDrainData) dropIterator.next()).levelDrop;
            }
            Iterator durationIterator = ((Iterable) entry.getValue()).iterator();
            long totalDuration = 0;
            while (durationIterator.hasNext()) {
                totalDuration += ((BatteryDrainData) durationIterator.next()).durationMs;
            }
            // Example: a drop of 6 over 7,200,000 ms gives 6 / 2 = 3 per hour, and the day passes
            // if maxDrainPerHour is at least 3. A zero duration passes without dividing.
            linkedHashMap2.put(instant2, Boolean.valueOf(totalDuration <= 0 || ((double) totalDrop) / (((double) totalDuration) / ((double) periodMillis)) <= ((double) ConfigHolder2.instance.flags().maxDrainPerHour())));
        }
        int healthyDays = 0;
        if (!linkedHashMap2.isEmpty()) {
            Iterator valueIterator = linkedHashMap2.values().iterator();
            while (valueIterator.hasNext()) {
                if (((Boolean) valueIterator.next()).booleanValue()) {
                    healthyDays++;
                }
            }
        }
        int size = linkedHashMap2.size();
        // Example: if 5 of 7 days pass, the ratio is about 0.714, and the result is true when
        // minHealthyDayRatio is at or below that. An empty map also returns true.
        return size <= 0 || ((double) healthyDays) / ((double) size) >= ((double) ConfigHolder2.instance.flags().minHealthyDayRatio());
    }
}
