// Alias of CounterLogger (Clearcut's counters: counters and histograms by bucket).
package unnamed;

public final class BucketLogger extends CounterLogger {
    public BucketLogger(ClearcutLogger logger, String logSource) {
        super(logger, logSource);
    }
}
