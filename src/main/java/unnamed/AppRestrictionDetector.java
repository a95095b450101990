/*
 * Sends each package from the restricted-apps source to the smart battery manager as an event
 * stamped with the instant given at construction and an end time three hours later. detect() never
 * reports anomalies itself: it returns an empty list whether or not the feature flag lets it
 * record events.
 */
package unnamed;

import java.time.Instant;

import java.util.Iterator;
import java.util.List;
import androidx.collection.ArraySet;
import java.util.concurrent.TimeUnit;
import kotlin.collections.EmptyList;

public final class AppRestrictionDetector extends AnomalyDetector {
    public static final int PRIORITY;
    /**
     * Three hours, or 10,800,000 ms, added to the stored instant to form each event's end time.
     */
    private static final long RESTRICTION_WINDOW_MILLIS;
    private final PackageListProvider restrictedAppsSource;
    private final SmartBatteryManager notifier;
    /**
     * Fixed at construction, so every detect call stamps its events with this same instant rather
     * than reading the clock.
     */
    private final Instant time;

    static {
        PRIORITY = 0;
        RESTRICTION_WINDOW_MILLIS = TimeUnit.HOURS.toMillis(3);
    }

    public AppRestrictionDetector(PackageListProvider restrictedAppsSource,
                                  SmartBatteryManager notifier,
                                  Instant time) {
        this.restrictedAppsSource = restrictedAppsSource;
        this.notifier = notifier;
        this.time = time;
    }

    @Override
    public final List detect() {
        boolean enabled = DeviceState.isFeatureEnabled();
        if (!enabled) {
            // Skip when feature disabled
            return EmptyList.INSTANCE;
        }

        // Apps to check
        ArraySet apps =
                this.restrictedAppsSource.getInstalledPackages();
        Instant nowTime = this.time;
        // For example, an instant of 1,000 ms gives windowEnd 10,801,000, shared by every event in
        // this pass.
        long windowEnd = nowTime.toEpochMilli() + RESTRICTION_WINDOW_MILLIS;

        Iterator iter = apps.iterator();
        while (iter.hasNext()) {
            Object element = iter.next();
            String pkg = (String) element;
            SmartBatteryManager notifierRef = this.notifier;
            // Build payload for smart battery manager
            StringBuilder payloadBuilder = new StringBuilder();
            payloadBuilder.append("move_all_apps_restricted&");
            payloadBuilder.append(pkg);
            payloadBuilder.append("&");
            payloadBuilder.append(nowTime.toEpochMilli());
            // For package pkgA at 1,000 ms this gives move_all_apps_restricted&pkgA&1000.
            String payload = payloadBuilder.toString();
            // Records one event per package; an empty set records nothing.
            notifierRef.recordEvent(pkg, windowEnd, payload, 45);
        }

        // Always return empty list
        return EmptyList.INSTANCE;
    }
}
