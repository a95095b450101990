package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A flow made from another flow and a suspending function, picked by kind. Only DatabaseOperation's
 * operation 6, which no caller uses, names it, and what a kind does with the function is not in the
 * tree, so collecting it fails.
 */
public final class MappedFlow implements Flow {
    public final Flow upstream;
    public final Function2 function;
    private final int kind;

    public MappedFlow(Flow upstream, Function2 function, int kind) {
        this.upstream = upstream;
        this.function = function;
        this.kind = kind;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        throw new UnsupportedOperationException("No flow of kind " + kind);
    }
}
