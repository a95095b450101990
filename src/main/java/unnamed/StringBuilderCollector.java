/*
 * A flow collector that appends each emitted String to a shared StringBuilder and returns Unit
 * without suspending.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class StringBuilderCollector implements ValueCollector {
    final StringBuilder builder;

    public StringBuilderCollector(StringBuilder sb) {
        this.builder = sb;
    }

    @Override // unnamed.ValueCollector
    public final Object emit(Object obj, Continuation continuation) {
        // Any value that is not a String throws a ClassCastException here.
        this.builder.append((String) obj);
        return UnitValue.INSTANCE;
    }
}
