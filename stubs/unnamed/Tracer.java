// Stand-in for the tracing library: sections are android.os.Trace sections of this thread.
package unnamed;

import android.os.Trace;

public final class Tracer {
    private Tracer() {
    }

    public static TraceSection beginSection(TraceLabels label) {
        Trace.beginSection(label.toString());
        return new TraceSection(label);
    }

    public static void endSection(TraceSection section) {
        Trace.endSection();
    }

    /** An instant mark in the trace: an empty section. */
    public static void mark() {
        Trace.beginSection("mark");
        Trace.endSection();
    }
}
