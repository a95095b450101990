/*
 * Loads battery usage slots from the settings database, passing 0L as the second argument, and
 * sorts them with ComparatorFactory(6); HoldRatioSource and RecentSessionDataSource both read this
 * sorted list.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class SessionDataSource extends LazyDataSource {
    public SessionDataSource(Context context, DataSourceRegistry chargeSession2) {
        super(context, chargeSession2);
    }

    @Override
    public final Object compute() {
        SettingsDatabaseUtils settingsDatabaseUtils = SettingsDatabaseUtils.INSTANCE;
        List v = SettingsDatabaseUtils.getBatteryUsageSlots(this.context, 0L);
        List acceptList = CollectionsKt.sortedWith(v, new ComparatorFactory(6));
        return acceptList;
    }
}
