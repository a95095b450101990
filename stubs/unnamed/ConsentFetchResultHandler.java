// Stand-in for the consent fetch's last step: logs the outcome and its latency, passes the value.
package unnamed;

import android.os.SystemClock;

import java.util.function.Function;

public final class ConsentFetchResultHandler implements Function<Boolean, Boolean> {
    final AccountConsentClient client;
    final long startMillis;

    public ConsentFetchResultHandler(AccountConsentClient client, long startMillis) {
        this.client = client;
        this.startMillis = startMillis;
    }

    @Override
    public Boolean apply(Boolean consent) {
        client.eventLogger.logFetch(consent, SystemClock.elapsedRealtime() - startMillis, null);
        return consent;
    }
}
