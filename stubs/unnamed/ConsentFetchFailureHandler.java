// Stand-in for the consent fetch's failure step: logs the failure and answers "no consent".
package unnamed;

import android.os.SystemClock;

import java.util.function.Function;

public final class ConsentFetchFailureHandler implements Function<Exception, Boolean> {
    final AccountConsentClient client;
    final long startMillis;

    public ConsentFetchFailureHandler(AccountConsentClient client, long startMillis) {
        this.client = client;
        this.startMillis = startMillis;
    }

    @Override
    public Boolean apply(Exception e) {
        client.eventLogger.logFetch(false, SystemClock.elapsedRealtime() - startMillis, e);
        return false;
    }
}
