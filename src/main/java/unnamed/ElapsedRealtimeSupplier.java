/*
 * Supplies SystemClock.elapsedRealtime(), milliseconds since boot including deep sleep, as a
 * LongSupplier; every kind value returns the same clock.
 */
package unnamed;

import android.os.SystemClock;

import java.util.function.LongSupplier;

public final class ElapsedRealtimeSupplier implements LongSupplier {
    private final int kind;

    public ElapsedRealtimeSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final long getAsLong() {
        return switch (kind) {
            case 0 -> SystemClock.elapsedRealtime();
            case 1 -> SystemClock.elapsedRealtime();
            default -> SystemClock.elapsedRealtime();
        };
    }
}
