/*
 * Computes a Boolean from battery events in a recent window. Consecutive events where the level
 * fell or held are paired, the pairs are grouped by a key derived from each earlier event's start
 * time, and each group is tested against a per-hour drain limit. The result is TRUE when there are
 * too few events or groups, or when a large enough share of the groups stay within the limit. The
 * window length, sample minimum, drain limit and share all come from the experiment flags, which
 * are read on each compute call, and LazyDataSource caches the result.
 */
package unnamed;

import android.content.Context;

import java.time.Instant;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class BatteryDrainAnomalyCheck extends LazyDataSource implements Utils.BooleanSource {
    /**
     * One hour in milliseconds (3,600,000); dividing a duration sum by it turns a group's drain
     * into level points per hour.
     */
    public static final long BUCKET_DURATION_MS = TimeUnit.HOURS.toMillis(1);

    public BatteryDrainAnomalyCheck(Context context, DataSourceRegistry chargeSession2) {
        super(context, chargeSession2);
    }

    @Override
    public final Object compute() {
        Instant now = Instant.now();
        now.getClass();

        ExperimentFlagsHolder flagHolder = ExperimentFlagsHolder.INSTANCE;
        // Lower bound of the query: now shifted back by the flag's window length, passed as epoch
        // millis to the event query below.
        Instant instant = ChangeCounter.shiftInstant(now, -flagHolder.getExperimentFlags().windowMs());
        SettingsDatabaseUtils settingsDatabaseUtils = SettingsDatabaseUtils.INSTANCE;

        List va = SettingsDatabaseUtils.getBatteryEvents2(this.context, instant.toEpochMilli(), null);
        long minSampleCount = flagHolder.getExperimentFlags().minSampleCount();
        long sampleCount = va.size();
        // The same minSampleCount is checked twice, here against raw events and later against the
        // number of groups; falling short returns TRUE, the same value as a passing result.
        if (sampleCount < minSampleCount) {
            return Boolean.TRUE;
        }

        List sorted = CollectionsKt.sortedWith(va, new ComparatorFactory(7));
        List listBuilder = new ArrayBackedList(null);

        // Pair each event with the next one and keep only pairs where the level dropped
        int lastIndex = sorted.size() - 2;
        // With fewer than two events lastIndex is negative and no pair forms, so the group check
        // below returns TRUE whenever minSampleCount is above zero.
        if (lastIndex >= 0) {
            int index = 0;
            while (true) {
                ChargeRecord t = (ChargeRecord) sorted.get(index);
                int nextIndex = index + 1;
                ChargeRecord t2 = (ChargeRecord) sorted.get(nextIndex);
                int level = t.batteryLevel;
                if (level >= 0) {
                    int nextLevel = t2.batteryLevel;
                    // Pairs with a negative level on either side are skipped, as are pairs where
                    // the level rose, while equal levels are kept with a delta of 0. Example: 80
                    // at t=0 then 75 at t=1,800,000 gives timeDelta 1,800,000 ms and levelDelta 5.
                    if (nextLevel >= 0 && level >= nextLevel) {
                        Instant startInstant = Instant.ofEpochMilli(t.startTimeMillis);
                        startInstant.getClass();
                        Instant dayStart = ChangeCounter.shiftInstant(startInstant, 0L);
                        long timeDelta = t2.startTimeMillis - t.startTimeMillis;
                        int levelDelta = t.batteryLevel - t2.batteryLevel;
                        listBuilder.add(new BatteryDrainData(dayStart, timeDelta, levelDelta));
                    }
                }
                if (index == lastIndex) {
                    break;
                }
                index = nextIndex;
            }
        }

        Iterable z = CollectionUtils.build(listBuilder);
        // Groups pairs by key in first-seen order; two pairs share a group when shiftInstant maps
        // their start times to the same instant.
        Map linkedMap = new LinkedHashMap();
        for (Object element : z) {
            Instant key = ((BatteryDrainData) element).localDayStartTime;
            Object list = linkedMap.get(key);
            if (list == null) {
                list = new ArrayList();
                linkedMap.put(key, list);
            }
            ((List) list).add(element);
        }

        if (linkedMap.size() < minSampleCount) {
            return Boolean.TRUE;
        }

        Map linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(linkedMap.size()));
        for (Map.Entry entry : (Set<Map.Entry>) linkedMap.entrySet()) {
            Object key = entry.getKey();
            int sum = 0;
            for (BatteryDrainData drainData : (Iterable<BatteryDrainData>) entry.getValue()) {
                sum += drainData.drainBatteryLevelDelta;
            }
            long durationSum = 0L;
            for (BatteryDrainData drainData : (Iterable<BatteryDrainData>) entry.getValue()) {
                durationSum += drainData.drainTimeDeltaMs;
            }
            // The rate is level points per hour: deltas summing to 10 over 7,200,000 ms give 10 /
            // 2.0 = 5.0, which passes when it is at most maxDrainRatio. A zero duration sum, which
            // happens when paired events share a timestamp, counts as passing and avoids dividing
            // by zero.
            linkedHashMap.put(key, durationSum <= 0L
                    || sum / ((double) durationSum / BUCKET_DURATION_MS) <= flagHolder.getExperimentFlags().maxDrainRatio());
        }

        int count = 0;
        if (!linkedHashMap.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                if ((Boolean) entry.getValue()) {
                    count++;
                }
            }
        }

        int total = linkedHashMap.size();
        // Example: 3 passing groups out of 4 give 0.75, which is compared with
        // minAnomalousFraction. total is zero only if no groups formed, and the earlier check lets
        // that through only when minSampleCount is zero or less.
        return total <= 0 || ((double) count / total) >= flagHolder.getExperimentFlags().minAnomalousFraction();
    }
}
