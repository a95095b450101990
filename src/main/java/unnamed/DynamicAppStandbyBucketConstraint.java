/*
 * Applies bucket assignments stored in a shared-preferences file, with keys of the form
 * source:package and values of the form expiry|bucket. modifyBuckets prunes entries that are
 * unparsable or expired and keeps the highest bucket per package across sources. It then rewrites
 * matching records and appends records for listed packages missing from the input. No constraints
 * are written.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.time.Instant;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import android.util.ArrayMap;
import androidx.collection.ArraySet;
import kotlin.text.StringsKt;

public final class DynamicAppStandbyBucketConstraint implements BucketModifier {
    private final Context context;

    public static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/libraries/smartbattery/appusage/bucketeer/DynamicAppStandbyBucketConstraint");
    /**
     * A static lock shared by all instances, so reading and pruning the preference file never
     * overlaps between them.
     */
    public static final Object HELPER = new Object();

    /**
     * The key is split only at its first colon, so the package part may contain colons; the value
     * must split at "|" into exactly two parts. Example: key "a:pkg" with value "5000|20" gives
     * source a, package pkg, expiry 5000 and bucket 20. "5000|20|1", a non-numeric part, or a null
     * or empty value each give null.
     */
    public static AppStandbyBucketInfo parseBucketEntry(String str, String str2) {
        if (str.length() == 0 || str2 == null || str2.length() == 0) {
            return null;
        }
        List keyParts = StringsKt.split(str, new String[]{":"}, false, 2);
        List valueParts = StringsKt.split(str2, new String[]{"|"}, false, 0);
        if (keyParts.size() != 2 || valueParts.size() != 2) {
            return null;
        }
        String first = (String) keyParts.get(0);
        String second = (String) keyParts.get(1);
        Long w = StringsKt.toLongOrNull((String) valueParts.get(0));
        Integer v = StringsKt.toIntOrNull((String) valueParts.get(1));
        if (first.length() > 0 && second.length() > 0 && w != null && v != null) {
            return new AppStandbyBucketInfo(first, second, w, v);
        }
        return null;
    }

    public static SharedPreferences getStandbyBucketPrefs(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_standby_bucket_map_prefs", 0);
        sharedPreferences.getClass();
        return sharedPreferences;
    }

    @Override
    public final List modifyBuckets(List buckets) {
        Object helper = DynamicAppStandbyBucketConstraint.HELPER;
        SharedPreferences prefs = DynamicAppStandbyBucketConstraint.getStandbyBucketPrefs(this.context);
        long now = Instant.now().toEpochMilli();
        ArrayMap appToBucket = new ArrayMap();
        synchronized(helper) {
            Map<String, ?> entries = prefs.getAll();
            SharedPreferences.Editor editor = prefs.edit();
            editor.getClass();

            for (String key : entries.keySet()) {
                String value = prefs.getString(key, null);
                key.getClass();
                AppStandbyBucketInfo entry = DynamicAppStandbyBucketConstraint.parseBucketEntry(key, value);
                // An entry counts as expired when its expiry is at or before now. Expired and
                // unparsable keys are queued for removal, and the removal is applied after the
                // scan.
                if (entry != null && entry.expiringTimeMs > now) {
                    Integer current = (Integer)appToBucket.get(entry.packageName);
                    int existing = current != null ? current.intValue() : -1;
                    // The highest value wins across sources: entries of 20 and 40 for one package
                    // leave 40. The -1 start accepts any first bucket above -1.
                    if (entry.bucket > existing) {
                        appToBucket.put(entry.packageName, entry.bucket);
                    }
                } else {
                    editor.remove(key);
                }
            }

            // apply() commits the removals asynchronously, still inside the lock.
            editor.apply();
        }

        // With no live entries, the input list is returned as is.
        if (appToBucket.isEmpty()) {
            return buckets;
        } else {
            List result = new ArrayList(buckets.size());
            ArraySet buckettedApps = new ArraySet(appToBucket.keySet());

            for (EventRecord bucket : (List<EventRecord>) buckets) {
                Integer targetBucket = (Integer) appToBucket.get(bucket.packageName);
                if (targetBucket != null) {
                    // A record already at the stored bucket is reused; any other is rebuilt with
                    // the stored bucket.
                    result.add(bucket.kind == targetBucket.intValue() ? bucket : BucketModifier.withBucketValue(bucket, targetBucket.intValue()));
                    ((LoggingApi) LOGGER.atFine()
                        .withInjectedLogSite("com/google/android/libraries/smartbattery/appusage/bucketeer/DynamicAppStandbyBucketConstraint", "applyConstraints", 44, "DynamicAppStandbyBucketConstraint.kt"))
                        .log("applyConstraints:%s: %d", bucket.packageName, targetBucket);
                    buckettedApps.remove(bucket.packageName);
                } else {
                    result.add(bucket);
                }
            }

            // Packages still left had no record in the input. Each gets a new record holding only
            // a name and a bucket, appended after the existing ones.
            Iterator remaining = buckettedApps.iterator();

            while(remaining.hasNext()) {
                String unbucketedApp = (String)remaining.next();
                Integer bucketValue = (Integer)appToBucket.get(unbucketedApp);
                if (bucketValue != null) {
                    MessageBuilder builder = EventRecord.DEFAULT_INSTANCE.newBuilder();
                    builder.getClass();
                    unbucketedApp.getClass();
                    BucketModifier.writePackageName(unbucketedApp, builder);
                    BucketModifier.writeBucket(bucketValue, builder);
                    result.add(BucketModifier.buildRecord(builder));
                }
            }

            return result;
        }
    }

    @Override
    public final void writeConstraints(MessageBuilder statsBuilder) {

    }

    public DynamicAppStandbyBucketConstraint(
        Context context,
        AppUsageConfig settings,
        java.time.Clock tracker
    ) {
        // settings and tracker are only null-checked; context is the only argument kept.
        context.getClass();
        settings.getClass();
        tracker.getClass();

        this.context = context;
    }
}
