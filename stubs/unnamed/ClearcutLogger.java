// Stand-in for the Clearcut logger: each event is written to the local log (android.util.Log)
// under its log source instead of being queued for upload, so a flush has nothing to wait for.
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ClearcutLogger {
    private static final String TAG = "Clearcut";
    public final Context context;
    public final String logSource;
    public final String uploadAccountName;
    /** Objects the caller hands in to see each event (in order); they are kept, not called. */
    public final List<Object> logListeners = new ArrayList<>();
    public int qosTier;

    public ClearcutLogger(Context context, String logSource, String uploadAccountName) {
        this.context = context;
        this.logSource = logSource;
        this.uploadAccountName = uploadAccountName;
    }

    public LogEventBuilder newEvent(byte[] payload) {
        return new LogEventBuilder(this, payload);
    }

    void write(LogEventBuilder event) {
        Log.i(TAG, logSource + ": event code " + event.eventCode + ", " + event.payload.length + " bytes"
                + (uploadAccountName == null ? "" : " for an account"));
    }

    /** Every event is written when it is logged, so nothing is pending: true at once. */
    public boolean flush(TimeUnit unit) {
        return true;
    }
}
