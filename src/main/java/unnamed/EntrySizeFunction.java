/*
 * Supplies a long extractor chosen by kind for stream sums such as mapToLong: an entry's byte
 * size, a node's total or discharging time, or 0/1 flags that count snapshots.
 */
package unnamed;

import android.content.Intent;

import com.google.android.apps.turbo.nudges.broadcasts.BatteryHistoryLoggerJobService;

import java.util.function.ToLongFunction;

public final class EntrySizeFunction implements ToLongFunction {
    private final int kind;

    public EntrySizeFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final long applyAsLong(Object obj) {
        // Kind 1 and any unlisted kind fall to default, which counts non-null snapshots that are
        // not charging; kind 3 counts every non-null snapshot.
        switch (this.kind) {
            case 0:
                return ((ParcelableBatchEntry) obj).sizeBytes;
            case 2:
                return ((HistoryNode) obj).totalMs;
            case 3:
                return ((ZonedSnapshot) obj) != null ? 1 : 0;
            case 4:
                return ((HistoryNode) obj).dischargingMs;
            default:
                ZonedSnapshot snapshot = (ZonedSnapshot) obj;
                return (snapshot == null || snapshot.charging) ? 0 : 1;
        }
    }
}
