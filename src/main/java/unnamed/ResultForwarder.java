/*
 * Success listener that hands each task result, unchanged, to the callback given at construction;
 * both modes forward it the same way. The trainer register passes mode 0 and the evaluator
 * register passes mode 1.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ResultForwarder implements SuccessListener {
    private final int mode;
    public final Function1 callback;

    public ResultForwarder(Function1 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        if (this.mode != 0) {
            this.callback.invoke(result);
            return;
        }
        // mode 0 touches the trainer register's logger before forwarding
        GoogleLogger logger = RemainingTimeTrainerRegister.LOG;
        this.callback.invoke(result);
    }
}
