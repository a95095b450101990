/*
 * Provides the weekday and hour of the given time as 1x1 int tensors, and no event features; the
 * scale argument is ignored.
 */
package unnamed;

import java.time.ZonedDateTime;
import android.util.ArrayMap;
import kotlin.Pair;

public final class TimeFeaturesProvider implements FeaturesProvider {
    public TimeFeaturesProvider() {
    }

    @Override // unnamed.FeaturesProvider
    public final ArrayMap getTimeFeatures(int i, ZonedDateTime zonedDateTime) {
        Pair[] pairs = new Pair[2];
        String airplaneModeState = ServingFeatureNames.AIRPLANE_MODE_STATE;
        // DayOfWeek.getValue runs from 1 for Monday to 7 for Sunday; the hour is 0–23 in the
        // time's own zone.
        pairs[0] = new Pair(ServingFeatureNames.START_WEEKDAY, new int[][]{{zonedDateTime.getDayOfWeek().getValue()}});
        pairs[1] = new Pair(ServingFeatureNames.START_HOUR, new int[][]{{zonedDateTime.getHour()}});
        return MapBuilder.fromPairs(pairs);
    }

    @Override // unnamed.FeaturesProvider
    public final ArrayMap getEventFeatures(long j, long j2, int i, int i2) {
        return new ArrayMap();
    }

    /**
     * The int argument is ignored.
     */
    public TimeFeaturesProvider(int i) {
    }
}
