/*
 * Keeps the sessions from SessionDataSource whose start timestamp is at or after the last full
 * charge time, preserving their sorted order.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class RecentSessionDataSource extends LazyDataSource {
    public RecentSessionDataSource(Context context, DataSourceRegistry chargeSession2) {
        super(context, chargeSession2);
    }

    @Override
    public final Object compute() {
        DataSourceRegistry chargeSession2 = this.dataStore;
        Iterable<BatteryEventList> iterable = (List) ((SessionDataSource) chargeSession2.getDataSource(SessionDataSource.class)).getData();
        long longValue = ((Number) ((LastFullChargeTimeSource) chargeSession2.getDataSource(LastFullChargeTimeSource.class)).getData()).longValue();

        List list = new ArrayList();
        for (BatteryEventList batteryEventList2 : iterable) {
            // The comparison is inclusive: with a last full charge at 1,000, sessions starting at
            // 900 and 1,000 leave only the latter. A value of 0 keeps every session with a
            // non-negative start.
            if (batteryEventList2.startTimestamp >= longValue) {
                list.add(batteryEventList2);
            }
        }
        return list;
    }
}
