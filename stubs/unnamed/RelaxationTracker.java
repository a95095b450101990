// Stand-in for the tracing library's async sections (begin/end of a named section with a cookie),
// written to android.os.Trace.
package unnamed;

import android.os.Trace;

public final class RelaxationTracker {
    private RelaxationTracker() {
    }

    public static void trackStart(String name, int cookie) {
        Trace.beginAsyncSection(name, cookie);
    }

    public static void trackEnd(String name, int cookie) {
        Trace.endAsyncSection(name, cookie);
    }
}
