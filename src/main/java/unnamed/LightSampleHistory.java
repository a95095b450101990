/*
 * Holds a deque of timestamped readings sized from a fixed window and maps a raw sample through a
 * quadratic formula.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.TimeUnit;

public final class LightSampleHistory {
    public final Deque<TimestampedReading> history;
    public static final long windowMillis = TimeUnit.MICROSECONDS.toMillis(200000L);

    public final int getSize() {
        return this.history.size();
    }

    public static final float toNits(float sample) {
        // Example: 2000 gives ratio 2 and 2 * (2 / 20 + 1) = 2.2.
        float ratio = sample / (float)1000;
        return ratio * (ratio / (float)20 + (float)1);
    }

    public LightSampleHistory() {
        // 200000 microseconds is 200 ms, so this is min(100, 10000 / 200 + 1) = 51.
        int capacity = (int)(10000L / windowMillis + 1L);
        int max = 100;
        this.history = (Deque) (new ArrayDeque(Math.min(max, capacity)));
    }
}
