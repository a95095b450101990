// Stand-in for a started Primes timer (TimerEvent) or trace section: when it started and, for a
// trace section, its label.
package unnamed;

import android.os.SystemClock;

public final class TraceSection {
    final long startNanos = SystemClock.elapsedRealtimeNanos();
    final TraceLabels label;

    TraceSection(TraceLabels label) {
        this.label = label;
    }
}
