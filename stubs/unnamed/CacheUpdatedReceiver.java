// Stand-in for the receiver of the FACS cache-updated broadcast: empties the consent cache so the
// next read fetches it again.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class CacheUpdatedReceiver extends BroadcastReceiver {
    final ConsentCache cache;
    final ConsentEventLogger eventLogger;

    public CacheUpdatedReceiver(ConsentCache cache, ConsentEventLogger eventLogger) {
        this.cache = cache;
        this.eventLogger = eventLogger;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        cache.invalidate();
    }
}
