/*
 * Holds the state a detection run keeps: the session entries read from the registry's
 * SessionDataSource in the constructor, the pendingEvents and completedEvents maps, a retry
 * counter, and two constants that both equal one hour in milliseconds.
 */
package unnamed;

import java.util.List;
import android.util.ArrayMap;
import java.util.concurrent.TimeUnit;

public final class DetectorState {
    public static final long TIME_WINDOW;
    /** The hour that history rates are scaled to (TIME_WINDOW). */
    public static final long RATE_SCALE = TimeUnit.HOURS.toMillis(1);
    private final DataSourceRegistry serviceLocator;
    public final List entries;
    public final ArrayMap pendingEvents = new ArrayMap();
    public final ArrayMap completedEvents = new ArrayMap();
    public int retryCount;

    static {
        TIME_WINDOW = TimeUnit.HOURS.toMillis(1);
    }

    public DetectorState(DataSourceRegistry serviceLocator) {
        super();
        this.serviceLocator = serviceLocator;
        this.entries = ((List)((SessionDataSource)serviceLocator.getService(SessionDataSource.class)).getData());
    }
}
