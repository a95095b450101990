// Stand-in for GMS's ListenerHolders: createHolder wraps a listener in a holder keyed by the
// listener and a tag. The looper is where Play services' callbacks would be delivered; none come.
package unnamed;

import android.os.Looper;

public final class ResultsSet {
    private ResultsSet() {
    }

    public static ListenerHolder createHolder(Object listener, Looper looper, String tag) {
        Checks.checkNotNull(listener, "Listener must not be null");
        Checks.checkNotNull(looper, "Looper must not be null");
        Checks.checkNotNull(tag, "Listener type must not be null");
        return new ListenerHolder(listener, tag);
    }
}
