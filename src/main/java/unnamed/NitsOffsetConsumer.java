/*
 * Forwards an integer nits offset to the histogram named for one lux level, chosen by the index
 * given at construction. OfflineModelUpdater builds one per lux level and feeds each the
 * difference between the trained and base curves at that level. The listener must be a
 * BrightnessEventLogger: accept casts it and throws ClassCastException otherwise.
 */
package unnamed;


import java.util.function.IntConsumer;

public final class NitsOffsetConsumer implements IntConsumer {
    private final int index;
    public final BrightnessEventSink listener;

    public NitsOffsetConsumer(BrightnessEventSink eventListener, int i) {
        this.index = i;
        this.listener = eventListener;
    }

    @Override
    public final void accept(int val) {
        // Index 0 names 1 lux and index 1 names 0.1 lux; indexes 2 to 4 name 10 to 1000 lux, and
        // any other index, 5 included, names 10000 lux.
        switch (this.index) {
            case 0:
                ((BrightnessEventLogger) listener).logValue(
                        "nits_offset_at_10e_0_lux", val);
                return;
            case 1:
                ((BrightnessEventLogger) listener).logValue(
                        "nits_offset_at_10e_minus_1_lux", val);
                return;
            case 2:
                ((BrightnessEventLogger) listener).logValue(
                        "nits_offset_at_10e_1_lux", val);
                return;
            case 3:
                ((BrightnessEventLogger) listener).logValue(
                        "nits_offset_at_10e_2_lux", val);
                return;
            case 4:
                ((BrightnessEventLogger) listener).logValue(
                        "nits_offset_at_10e_3_lux", val);
                return;
            default:
                ((BrightnessEventLogger) listener).logValue(
                        "nits_offset_at_10e_4_lux", val);
        }
    }

    @Override
    public final IntConsumer andThen(IntConsumer intConsumer) {
        // Every index takes the interface's default composition: this accept runs, then
        // intConsumer.
        switch (this.index) {
            case 0:
                return IntConsumer.super.andThen(intConsumer);
            case 1:
                return IntConsumer.super.andThen(intConsumer);
            case 2:
                return IntConsumer.super.andThen(intConsumer);
            case 3:
                return IntConsumer.super.andThen(intConsumer);
            default:
                return IntConsumer.super.andThen(intConsumer);
        }
    }
}
