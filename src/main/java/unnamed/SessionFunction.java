/*
 * Function that ignores its argument, builds a new ClientSession from the stored context and lazy
 * config, wraps it in an EventSink and returns that sink. It also sets flags[0] to true, so any
 * holder of the same array can see that a sink was made.
 */
package unnamed;


import java.util.function.Function;

public final class SessionFunction implements Function {
    public final ClientContext dataSource;
    public final LazyContextString config;
    public final boolean[] flags;

    public SessionFunction(ClientContext clientContext, LazyContextString lazyContextString, boolean[] flags) {
        this.dataSource = clientContext;
        this.config = lazyContextString;
        this.flags = flags;
    }

    @Override // java.util.function.Function
    public final Function andThen(Function function) {
        // Uses Function's default composition.
        return Function.super.andThen(function);
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        ClientContext clientContext = this.dataSource;
        LazyContextString lazyContextString = this.config;
        ClientSession session = new ClientSession(clientContext, lazyContextString);
        boolean fallbackFlag = lazyContextString.fallbackFlag;
        EventSink sink = new EventSink(session);
        // Only the first element is written, so the array must have a length of at least one.
        this.flags[0] = true;
        return sink;
    }

    @Override // java.util.function.Function
    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}
