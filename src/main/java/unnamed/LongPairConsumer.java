package unnamed;

/** A listener of two longs; as ImpulseConnection's UsageTracker it gets the connect start times. */
public interface LongPairConsumer extends UsageTracker {
    void accept(Object first, Object second);

    @Override
    default void reportBrokenBinding(long connectStartMillis, long connectStartElapsedRealtime) {
        accept(connectStartMillis, connectStartElapsedRealtime);
    }
}
