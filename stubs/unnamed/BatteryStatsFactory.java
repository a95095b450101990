// Stand-in for the usage-reporting API's entry point: makes its client.
package unnamed;

import android.content.Context;

public final class BatteryStatsFactory {
    private BatteryStatsFactory() {
    }

    public static UsageReportingClient create(Context context, BatteryStatsOptions options) {
        return new UsageReportingClient(context, options);
    }
}
