/*
 * Reads the last full-charge time in epoch milliseconds through PowerDataStore, logs it at fine
 * level along with how long the read took, and returns it boxed as a Long.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.time.Instant;

public final class LastFullChargeTimeQuery extends CachedDataProvider {
    public LastFullChargeTimeQuery(Context context, ServiceRegistry serviceRegistry) {
        super(context, serviceRegistry);
    }

    @Override // unnamed.CachedDataProvider
    public final Object load() {
        // The clock is read before the query, so the logged figure is the query's elapsed
        // milliseconds.
        long startMillis = Instant.now().toEpochMilli();
        Uri uri = PowerDataStore.lastFullChargeUri;
        // getClass() throws a NullPointerException here if the URI is null.
        uri.getClass();
        long lastFullCharge = ((Number) PowerDataStore.queryValue(this.context, uri, 0L, new SwitchingMapper(14))).longValue();
        ((LoggingApi) PowerDataStore.logger.atFine()
                .withInjectedLogSite("com/google/android/apps/turbo/common/utils/SettingsDatabaseUtils", "getLastFullChargeTimeMillis",
                46, "SettingsDatabaseUtils.kt"))
                .log("getLastFullChargeTime()=%d in %d/ms", lastFullCharge, Instant.now().toEpochMilli() - startMillis);
        return Long.valueOf(lastFullCharge);
    }
}
