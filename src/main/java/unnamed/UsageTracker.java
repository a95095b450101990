package unnamed;

/** Told by ImpulseConnection when a binding broke, with the start times of its connect attempt. */
public interface UsageTracker {
    void reportBrokenBinding(long connectStartMillis, long connectStartElapsedRealtime);
}
