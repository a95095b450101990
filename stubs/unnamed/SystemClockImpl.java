// Stand-in for the consent library's clock on android.os.SystemClock and the wall clock.
package unnamed;

import android.os.SystemClock;

public final class SystemClockImpl {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
