// Stand-in for Primes' timer API: startSection starts a timer, endSection stops it under a label
// and markEvent records a labelled event. Primes sends nothing here: each measurement is written
// to the local log.
package unnamed;

import android.os.SystemClock;
import android.util.Log;

public final class TraceController {
    private static final TraceController INSTANCE = new TraceController();

    private TraceController() {
    }

    public static TraceController getInstance() {
        return INSTANCE;
    }

    public TraceSection startSection() {
        return new TraceSection(null);
    }

    public void endSection(TraceSection section, TraceLabels label) {
        long millis = (SystemClock.elapsedRealtimeNanos() - section.startNanos) / 1_000_000L;
        Log.i("Primes", "timer " + label + ": " + millis + " ms");
    }

    public void markEvent(TraceLabels label) {
        Log.i("Primes", "event " + label);
    }
}
