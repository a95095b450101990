/*
 * Two lookups that return name-to-tensor maps: one by scale and time, one by window.
 */
package unnamed;

import java.time.ZonedDateTime;
import android.util.ArrayMap;

public interface FeaturesProvider {
    ArrayMap getEventFeatures(long j, long j2, int i, int i2);

    ArrayMap getTimeFeatures(int i, ZonedDateTime zonedDateTime);
}
