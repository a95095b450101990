// Stand-in for gRPC's Context: values carried by the call a thread or coroutine is serving (e.g. the
// caller's uid under PeerUids.REMOTE_PEER), read through keys (ContextKey).
package unnamed;

import java.util.HashMap;
import java.util.Map;
import kotlinx.coroutines.ThreadContextElement;
import kotlinx.coroutines.ThreadContextElementKt;

public final class CallContext {
    public static final CallContext ROOT = new CallContext(new HashMap<>());
    private static final ThreadLocal<CallContext> CURRENT = ThreadLocal.withInitial(() -> ROOT);

    private final Map<ContextKey, Object> values;

    private CallContext(Map<ContextKey, Object> values) {
        this.values = values;
    }

    public static CallContext current() {
        return CURRENT.get();
    }

    public CallContext withValue(ContextKey key, Object value) {
        Map<ContextKey, Object> copy = new HashMap<>(values);
        copy.put(key, value);
        return new CallContext(copy);
    }

    Object get(ContextKey key) {
        return values.get(key);
    }

    /** Makes this the current context of whichever thread runs a coroutine that has the element. */
    ThreadContextElement<CallContext> asContextElement() {
        return ThreadContextElementKt.asContextElement(CURRENT, this);
    }
}
