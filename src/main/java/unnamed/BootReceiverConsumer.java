package unnamed;

import java.util.function.Consumer;

/**
 * Runs one listener of the power-brain BootReceiver: kind 2 refreshes a package-replaced listener
 * (Refreshable), any other kind tells a BootCompletedListener that boot has completed.
 */
public final class BootReceiverConsumer implements Consumer {
    private final int kind;

    public BootReceiverConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object listener) {
        if (kind == 2) {
            ((Refreshable) listener).refresh();
        } else {
            ((BootCompletedListener) listener).onBootCompleted();
        }
    }
}
