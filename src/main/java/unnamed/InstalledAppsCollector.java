/*
 * Returns the package names that own a launcher activity, caching the set and the time it was
 * built in shared preferences. A call within the configured cache duration of the last build
 * returns the stored set; otherwise it queries PackageManager and overwrites both preference
 * entries.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.time.Instant;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import androidx.collection.ArraySet;
import kotlin.collections.CollectionsKt;

public final class InstalledAppsCollector {
    private static final GoogleLogger logger;
    private final Context context;

    static {
        logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/devicehealthlevers/packagemanagerwrapper/PackageManagerWrapperImpl");
    }

    public InstalledAppsCollector(Context context) {
        this.context = context;
    }

    public final ArraySet collectLauncherPackages() {
        long epochMilli = Instant.now().toEpochMilli();
        Context context = this.context;
        SharedPreferences packagePreferences = DeviceHealthLeversPreferences.getPackagePreferences(context);
        // A missing timestamp reads as 0, which the check below treats as "never cached".
        long j = packagePreferences.getLong("key_last_cache_timestamp_ms", 0);
        // Example: built at 1,000,000 ms with a duration of 60,000 ms, the cache is reused through
        // now = 1,060,000 and rebuilt at 1,060,001.
        if (j > 0 && j + DeviceHealthLevers.INSTANCE.getConfig().getNetworkDenylistInstalledAppsCacheDuration() >= epochMilli) {
            // A missing list falls back to the empty set, and the result is copied into a new
            // ArraySet.
            return new ArraySet(DeviceHealthLeversPreferences.getPackagePreferences(context).getStringSet("key_package_list", EmptySets.EMPTY_SET));
        }
        ((LoggingApi) logger.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/devicehealthlevers/packagemanagerwrapper/PackageManagerWrapperImpl", "collectAllInstalledApps", 26, "PackageManagerWrapperImpl.kt").log("update cache package list in timestamp = %d", epochMilli);
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        // MATCH_DISABLED_COMPONENTS | MATCH_DIRECT_BOOT_UNAWARE | MATCH_DIRECT_BOOT_AWARE
        List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 786944);
        // Throws NullPointerException at once if the query returned null.
        queryIntentActivities.getClass();
        // Sized from the result list to avoid growing while names are added.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(queryIntentActivities, 10));

        for (ResolveInfo resolveInfo : queryIntentActivities) {
            // A package with several launcher activities appears here more than once; the ArraySet
            // below keeps one copy.
            arrayList.add(resolveInfo.activityInfo.packageName);
        }

        ArraySet arraySet2 = new ArraySet((Collection) arrayList);
        SharedPreferences.Editor editor = DeviceHealthLeversPreferences.getPackagePreferences(context).edit();
        editor.getClass();
        editor.putLong("key_last_cache_timestamp_ms", epochMilli);
        editor.putStringSet("key_package_list", arraySet2);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
        return arraySet2;
    }


}
