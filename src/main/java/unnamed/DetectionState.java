/*
 * Holds detection state: a public tick counter, two new so collections, and a slot list read once
 * from the registry's DrainRecordsProvider when constructed.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DetectionState {
    public static final long WINDOW_MILLIS;
    public int tickCount;
    private final ServiceRegistry services;
    public final so recentEntries;
    public final so historyEntries;
    public final List slots;

    static {
        // One hour, or 3,600,000 ms.
        WINDOW_MILLIS = TimeUnit.HOURS.toMillis(1);
    }

    public DetectionState(ServiceRegistry services) {
        this.services = services;

        so entries = new so();
        this.recentEntries = entries;
        so hist = new so();
        this.historyEntries = hist;
        // The registry's DrainRecordsProvider result is cast to a raw List and stored once.
        List slotsVal = (List)
                ((DrainRecordsProvider)
                        services.get(DrainRecordsProvider.class)).get();

        this.slots = slotsVal;
    }
}
