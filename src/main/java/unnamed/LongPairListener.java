/*
 * LongPairConsumer whose accept unboxes both arguments as Long and keeps neither; a non-Long
 * argument throws ClassCastException.
 */
package unnamed;

public final class LongPairListener implements LongPairConsumer {
    public LongPairListener() {
        super();
    }

    @Override
    public final void accept(Object value, Object uid) {
        ((Long) value).longValue();
        ((Long) uid).longValue();
    }
}
