/*
 * Adds each accepted int to the counter named nits_offset_at_10e_4_lux in the given counter
 * logger.
 */
package unnamed;

import java.util.function.IntConsumer;

public final class NitsOffset10e4LuxConsumer implements IntConsumer {
    private final ZebedeeCounterLogger store;

    public NitsOffset10e4LuxConsumer(ZebedeeCounterLogger store) {
        this.store = store;
    }

    @Override
    public final void accept(int nits) {
        this.store.addToCounter("nits_offset_at_10e_4_lux", nits);
    }
}
