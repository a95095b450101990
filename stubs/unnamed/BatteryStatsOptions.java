// Stand-in for the usage-reporting API's options, with what its listener registration carries.
package unnamed;

public final class BatteryStatsOptions {
    public final FeatureAdapter featureAdapter = new FeatureAdapter();
}
