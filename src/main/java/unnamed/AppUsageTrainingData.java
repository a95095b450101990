/*
 * Keeps only usage records with a positive launch count and, on request, splits them into samples
 * for training. prepareSamples takes the timestamps and launch counts in record order. It then
 * partitions those two lists and the records themselves with the same count, so the three results
 * line up index by index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AppUsageTrainingData {
    public final List records;
    public List timestamps = new ArrayList();
    public List launchCounts = new ArrayList();
    public List sampledRecords = new ArrayList();

    public AppUsageTrainingData(List appUsageRecords) {
        this.records = new ArrayList();
        for (AppUsageRecord appUsageRecord : (List<AppUsageRecord>) appUsageRecords) {
            // Records with zero or negative launch counts are dropped, so size() and isEmpty()
            // count only apps that were launched.
            if (appUsageRecord.launchCount > 0) {
                this.records.add(appUsageRecord);
            }
        }
    }

    public final int size() {
        return this.records.size();
    }

    public final void prepareSamples(int sampleCount) {
        // With no records the three sample lists keep their empty starting values.
        if (isEmpty()) {
            return;
        }
        ArrayList arrayList = new ArrayList(size());
        ArrayList arrayList2 = new ArrayList(size());
        for (AppUsageRecord appUsageRecord : (List<AppUsageRecord>) this.records) {
            arrayList.add(Long.valueOf(appUsageRecord.timestamp));
            arrayList2.add(Long.valueOf(appUsageRecord.launchCount));
        }
        List list = this.records;
        // A count of -1 is replaced by the record count, for example 12 for 12 kept records.
        if (sampleCount == -1) {
            sampleCount = list.size();
        }
        this.timestamps = MddUtils.partition(arrayList, sampleCount);
        this.launchCounts = MddUtils.partition(arrayList2, sampleCount);
        this.sampledRecords = MddUtils.partition(list, sampleCount);
    }

    public final boolean isEmpty() {
        return this.records.isEmpty();
    }
}
