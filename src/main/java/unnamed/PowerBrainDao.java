/*
 * Declares storage operations for battery samples: insert, delete before a cutoff, fetch the
 * latest, and per-bucket summaries.
 */
package unnamed;

import java.util.List;

public interface PowerBrainDao {
    void insertEntity(PowerBrainEntity entry);

    void deleteBefore(long cutoffTimestamp);

    PowerBrainEntity getLastEntity();

    List getBucketData(long startMillis, long endMillis, long bucketDurationMillis, int defaultBatteryLevel,
            long defaultRemainingCapacity, int startBucket, int endBucket);

}
