// Stand-in for the consent library's event logger: writes each consent fetch to the local log.
package unnamed;

import android.util.Log;

public final class ConsentEventLogger {
    final ConsentEventLoggerProvider provider;
    final EventLogState state;
    final ConsentFlags flags;
    final ClientInfo clientInfo;

    public ConsentEventLogger(ConsentEventLoggerProvider provider, EventLogState state, ConsentFlags flags,
            ClientInfo clientInfo) {
        this.provider = provider;
        this.state = state;
        this.flags = flags;
        this.clientInfo = clientInfo;
    }

    void logFetch(boolean consent, long latencyMillis, Exception failure) {
        synchronized (state) {
            state.logged++;
        }
        Log.i("ConsentEventLogger", clientInfo.clientId + ": consent=" + consent + " after " + latencyMillis
                + " ms" + (failure == null ? "" : " (" + failure + ")"));
    }
}
