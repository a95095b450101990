// Stand-in for Clearcut's LogEventBuilder: one event of a ClearcutLogger; log() writes it.
package unnamed;

import android.util.Base64;
import android.util.Log;

public final class LogEventBuilder {
    final ClearcutLogger logger;
    final byte[] payload;
    int eventCode = -1;
    boolean debugLogging;

    LogEventBuilder(ClearcutLogger logger, byte[] payload) {
        this.logger = logger;
        this.payload = payload == null ? new byte[0] : payload;
    }

    public LogEventBuilder setEventCode(int eventCode) {
        this.eventCode = eventCode;
        return this;
    }

    /** Also writes the event's payload (Base64) to the debug log when it is logged. */
    public LogEventBuilder enableDebugLogging() {
        debugLogging = true;
        return this;
    }

    public void log() {
        logger.write(this);
        if (debugLogging) {
            Log.d("Clearcut", logger.logSource + ": " + Base64.encodeToString(payload, Base64.NO_WRAP));
        }
    }
}
