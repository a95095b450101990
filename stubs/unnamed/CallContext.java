// Stand-in for gRPC's Context: values carried by the call a thread or coroutine is serving (e.g. the
// caller's uid under glh.a), read through keys (ggx).
package unnamed;

import java.util.HashMap;
import java.util.Map;
import kotlinx.coroutines.ThreadContextElement;
import kotlinx.coroutines.ThreadContextElementKt;

public final class CallContext {
    public static final CallContext ROOT = new CallContext(new HashMap<>());
    private static final ThreadLocal<CallContext> CURRENT = ThreadLocal.withInitial(() -> ROOT);

    private final Map<ggx, Object> values;

    private CallContext(Map<ggx, Object> values) {
        this.values = values;
    }

    public static CallContext current() {
        return CURRENT.get();
    }

    public CallContext withValue(ggx key, Object value) {
        Map<ggx, Object> copy = new HashMap<>(values);
        copy.put(key, value);
        return new CallContext(copy);
    }

    Object get(ggx key) {
        return values.get(key);
    }

    /** Makes this the current context of whichever thread runs a coroutine that has the element. */
    ThreadContextElement<CallContext> asContextElement() {
        return ThreadContextElementKt.asContextElement(CURRENT, this);
    }
}
