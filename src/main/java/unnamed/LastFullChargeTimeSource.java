/*
 * Reads the last full charge time in epoch millis from the settings database through
 * LAST_FULL_CHARGE_URI, and logs the value together with how long the query took.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.time.Instant;

public final class LastFullChargeTimeSource extends LazyDataSource {
    public LastFullChargeTimeSource(Context context, DataSourceRegistry chargeSession2) {
        super(context, chargeSession2);
    }

    @Override
    public final Object compute() {
        SettingsDatabaseUtils settingsDatabaseUtils = SettingsDatabaseUtils.INSTANCE;
        // Taken before the query so the log below can report the elapsed milliseconds.
        long epochMilli = Instant.now().toEpochMilli();
        Uri LAST_FULL_CHARGE_URI = SettingsDatabaseUtils.LAST_FULL_CHARGE_URI;
        LAST_FULL_CHARGE_URI.getClass();
        Long defaultValue = 0L;
        // 0L is passed as the default value; RecentSessionDataSource compares session start
        // timestamps against whatever value comes back.
        long j = ((Number) SettingsDatabaseUtils.queryCursor(this.context, LAST_FULL_CHARGE_URI, defaultValue, new QueryFunction(13))).longValue();
        ((LoggingApi) SettingsDatabaseUtils.logger
                .atFine()
                .withInjectedLogSite("com/google/android/apps/turbo/common/utils/SettingsDatabaseUtils", "getLastFullChargeTimeMillis", 46, "SettingsDatabaseUtils.kt"))
                .log("getLastFullChargeTime()=%d in %d/ms", j, Instant.now().toEpochMilli() - epochMilli);
        // Returned boxed as a Long; callers unbox it through Number.longValue.
        return j;
    }
}
