package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A coroutine body with two captured values, picked by kind, as a producer block of a callback
 * flow. Only DatabaseOperation's operation 6, which no caller uses, names it, and no body of it is
 * in the tree, so running it fails.
 */
public final class ScopeBlock implements Function2<Object, Object, Object> {
    public final Object first;
    public final Object second;
    private final int kind;

    public ScopeBlock(Object first, Object second, Object continuation, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException("No body of kind " + kind);
    }
}
