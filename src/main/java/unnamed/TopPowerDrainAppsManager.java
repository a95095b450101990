/*
 * Holds what is needed to work out top power-drain apps and provides the list helpers for it.
 * takeTopFraction keeps a leading fraction of a list in its given order, rounding the count up.
 * cacheResults stores a chosen list and a timestamp, comma-joined, in two places: the dump
 * preferences and a caller-supplied SharedPreferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class TopPowerDrainAppsManager {
    public final Context context;
    public final InstalledAppsCollector usageSource;
    public final TimeSource clock;
    public final Wrapper powerBrain;

    public static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/devicehealthlevers/TopPowerDrainAppsManager");
    /** LOGGER under the name the levers manager logs through. */
    public static final GoogleLogger logger = LOGGER;

    /**
     * Delegates to takeTopFraction, so the same rounding and edge cases apply.
     */
    public static List<String> selectTopApps(List<String> packageNames, float fraction) {
        return takeTopFraction(packageNames, fraction);
    }

    public TopPowerDrainAppsManager(Context context, TimeSource clock, InstalledAppsCollector InstalledAppsCollector, Wrapper wrapper2) {
        super();
        this.context = context;
        this.clock = clock;
        this.usageSource = InstalledAppsCollector;
        this.powerBrain = wrapper2;
    }

    /**
     * Takes leading elements in iteration order and does not sort, so "top" depends on how the
     * caller ordered the list.
     */
    public static final List takeTopFraction(List list, float fraction) {
        if (list.isEmpty()) {
            return EmptyCollections.EMPTY_LIST;
        }
        // For example, 7 items at 0.3 gives 2.1, which rounds up to 3. A NaN fraction casts to 0
        // and gives an empty list. A huge fraction saturates to Integer.MAX_VALUE and returns a
        // full copy.
        int size = (int) (float) Math.ceil(((float)list.size()) * fraction);
        // Only a negative fraction reaches this. For example, 4 items at -0.5 gives -2, which
        // throws.
        if (size < 0) {
            String msg = Utils.concatIntMiddle(size, "Requested element count ", " is less than zero.");
            throw new IllegalArgumentException(msg);
        }
        if (size == 0) {
            return EmptyCollections.EMPTY_LIST;
        }
        // Any fraction of 1 or more returns a full copy of the list rather than the list itself.
        if (size >= list.size()) {
            return CollectionsKt.toList(list);
        }
        if (size == 1) {
            return CollectionUtils.listOf(CollectionsKt.first(list));
        }
        ArrayList arrayList = new ArrayList(size);
        int count = 0;
        Iterator iterator = list.iterator();
        // The loop stops after exactly size elements. size is at least 2 and below the list length
        // here, so the list never runs out first.
        while (iterator.hasNext()) {
            arrayList.add(iterator.next());
            count += 1;
            if (count != size) {
                continue;
            }
            break;
        }
        return CollectionsKt.optimizeReadOnlyList(arrayList);
    }
    public final void cacheResults(SharedPreferences sharedPrefs, List list, long time) {
        LOGGER.atInfo().withInjectedLogSite("com/google/android/apps/turbo/devicehealthlevers/TopPowerDrainAppsManager", "cacheTopPowerDrainAppsResults", 116, "TopPowerDrainAppsManager.kt").log("Caching top power drain apps: %s", list);
        // The dump copy uses the key_last_ keys, and the caller's preferences use the plain keys.
        // Both copies get the same comma-joined string and timestamp.
        SharedPreferences.Editor Editor = AdaptivePlatformUtils.getDumpPreferences(this.context).edit();
        Editor.getClass();
        Editor.putString("key_last_top_power_drain_apps", CollectionUtils.joinToString(list, ",", null, null, null, 62));
        Editor.putLong("key_last_top_power_drain_apps_time_ms", time);
        // The two editors are applied separately, so the two stores are not updated atomically
        // with each other.
        Editor.apply();
        SharedPreferences.Editor editor3 = sharedPrefs.edit();
        editor3.getClass();
        editor3.putString("top_power_drain_apps", CollectionUtils.joinToString(list, ",", null, null, null, 62));
        editor3.putLong("top_power_drain_apps_time_ms", time);
        editor3.apply();
    }
}
