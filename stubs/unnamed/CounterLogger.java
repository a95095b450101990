// Stand-in for Clearcut's Counters: named counters and histograms kept in memory per bucket;
// logAll writes them (with the dimensions set for them) through the ClearcutLogger and clears
// them. Nothing is recorded until the counters are enabled.
package unnamed;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

/**
 * Holds counts in memory, keyed by name, bucket and value, and only after enable() is called;
 * logAll prints each non-empty counter to android.util.Log, not through the ClearcutLogger, with
 * just the byte size of the dimensions, then clears it.
 */
public class CounterLogger {
    public static final Object DEFAULT_BUCKET = "default";
    final ClearcutLogger logger;
    final String logSource;
    private final Map<String, Counter> counters = new TreeMap<>();
    private ByteString dimensions = ByteString.EMPTY;
    private boolean enabled;

    public CounterLogger(ClearcutLogger logger) {
        this(logger, logger.logSource);
    }

    public CounterLogger(ClearcutLogger logger, String logSource) {
        this.logger = logger;
        this.logSource = logSource;
    }

    public synchronized void enable() {
        enabled = true;
    }

    public synchronized void setDimensions(ByteString dimensions) {
        this.dimensions = dimensions == null ? ByteString.EMPTY : dimensions;
    }

    public void setDimensions(GeneratedMessageLite dimensions) {
        setDimensions(ByteString.copyFrom(dimensions.toByteArray()));
    }

    public synchronized Counter counter(String name) {
        return counters.computeIfAbsent("counter " + name, key -> new Counter(this));
    }

    public synchronized Counter histogram(String name) {
        return counters.computeIfAbsent("histogram " + name, key -> new Counter(this));
    }

    public synchronized void logAll() {
        for (Map.Entry<String, Counter> entry : counters.entrySet()) {
            if (!entry.getValue().buckets.isEmpty()) {
                Log.i("Clearcut", logSource + ": " + entry.getKey() + " " + entry.getValue().buckets
                        + " (" + dimensions.size() + " bytes of dimensions)");
                entry.getValue().buckets.clear();
            }
        }
    }

    @Override
    public synchronized String toString() {
        return "CounterLogger{" + logSource + ", " + counters + "}";
    }

    /**
     * One counter or histogram: per bucket and value, how often the value was recorded. A counter
     * records the value 0 once per occurrence.
     */
    public static final class Counter {
        final CounterLogger owner;
        final Map<String, Long> buckets = new TreeMap<>();

        Counter(CounterLogger owner) {
            this.owner = owner;
        }

        public void increment() {
            add(1);
        }

        public void add(long occurrences) {
            record(0, DEFAULT_BUCKET, occurrences);
        }

        public void record(long value) {
            record(value, DEFAULT_BUCKET, 1);
        }

        public void record(long value, Object bucket) {
            record(value, bucket, 1);
        }

        private void record(long value, Object bucket, long times) {
            synchronized (owner) {
                if (owner.enabled) {
                    buckets.merge(bucket + ":" + value, times, Long::sum);
                }
            }
        }

        @Override
        public String toString() {
            return buckets.toString();
        }
    }
}
