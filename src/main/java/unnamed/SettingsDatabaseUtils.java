/*
 * Helpers that query a settings content provider for battery events and battery usage slots and
 * turn the cursor rows into lists. queryCursor owns the cursor's lifetime and falls back to a
 * default value. queryList wraps it with an empty-list default. The two public getters build the
 * query URI, run queryList, and log the row count and the elapsed milliseconds.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.time.Instant;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class SettingsDatabaseUtils {
    public static final SettingsDatabaseUtils INSTANCE = new SettingsDatabaseUtils();
    /**
     * Points at the lastFullChargeTimestamp path of the same provider authority that the getters
     * below query.
     */
    public static final Uri LAST_FULL_CHARGE_URI = new Uri.Builder().scheme("content").authority("com.android.settings.fuelgauge.provider.command").appendPath("lastFullChargeTimestamp").build();
    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/common/utils/SettingsDatabaseUtils");

    static {
        SharedState.INSTANCE.getClass();
    }

    public static final int getIntColumn(Cursor cursor, String str) {
        int columnIndex = cursor.getColumnIndex(str);
        // getColumnIndex returns -1 for an absent column, so a missing column fails with an
        // InvalidParameterException that carries its name.
        if (columnIndex >= 0) {
            return cursor.getInt(columnIndex);
        }
        throw new InvalidParameterException(str);
    }

    private static final List queryList(Context context, Uri uri, Function1 accountsFlow) {
        // A fresh ArrayList is the fallback, so a missing context, resolver or cursor, or a null
        // mapped result, yields an empty list rather than null.
        return (List) queryCursor(context, uri, new ArrayList(), new SqlQueryTask(accountsFlow, 13));
    }

    // Maps the queried cursor with the given function; returns the fallback when there is no result.
    public static final Object queryCursor(Context context, Uri uri, Object obj, Function1 accountsFlow) {
        // A null context, resolver or cursor drops through to the fallback without throwing.
        if (context != null) {
            ContentResolver contentResolver = context.getContentResolver();
            if (contentResolver != null) {
                // With no projection and no query arguments, the provider returns all of its
                // columns for the URI.
                Cursor query = contentResolver.query(uri, null, null, null);
                if (query != null) {
                    Object invoke;
                    try {
                        invoke = accountsFlow.invoke(query);
                    } catch (Throwable th) {
                        try {
                            // A failure in the mapping function is rethrown once the cursor has
                            // been closed, with the failure passed to closeFinally.
                            throw th;
                        } finally {
                            CollectionUtils.closeFinally(query, th);
                        }
                    }
                    CollectionUtils.closeFinally(query, null);
                    // A null mapping result is treated like a missing cursor and also returns the
                    // fallback.
                    if (invoke != null) {
                        return invoke;
                    }
                }
            }
        }
        return obj;
    }

    public static final List getBatteryEvents2(Context context, long j, List list) {
        long epochMilli = Instant.now().toEpochMilli();
        // A null list leaves the filter string null. Otherwise the entries are joined with commas,
        // so two entries give one string with a single comma between them.
        String ay = list != null ? CollectionUtils.joinToString(list, ",", null, null, new QueryFunction(14), 30) : null;
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("content");
        builder.authority("com.android.settings.fuelgauge.provider.command");
        builder.appendPath("BatteryEvent");
        builder.appendQueryParameter("timestamp", String.valueOf(j));
        // The event type filter is added only for a non-empty string, so a null or empty list
        // sends only the timestamp parameter.
        if (ay != null && ay.length() != 0) {
            builder.appendQueryParameter("batteryEventType", ay);
        }
        Uri build = builder.build();
        build.getClass();
        List queryList = queryList(context, build, new QueryFunction(15));
        ((LoggingApi) logger.atFiner().withInjectedLogSite("com/google/android/apps/turbo/common/utils/SettingsDatabaseUtils", "getBatteryEvents", 86, "SettingsDatabaseUtils.kt")).log("getBatteryEvents() size=%d in %d/ms", queryList.size(), Instant.now().toEpochMilli() - epochMilli);
        return queryList;
    }

    public static final List getBatteryUsageSlots(Context context, long j) {
        long epochMilli = Instant.now().toEpochMilli();
        // Unlike getBatteryEvents2, this query has no type filter; only the timestamp parameter is
        // sent.
        Uri build = new Uri.Builder().scheme("content").authority("com.android.settings.fuelgauge.provider.command").appendPath("BatteryUsageSlot").appendQueryParameter("timestamp", String.valueOf(j)).build();
        build.getClass();
        List queryList = queryList(context, build, new QueryFunction(16));
        ((LoggingApi) logger.atFiner().withInjectedLogSite("com/google/android/apps/turbo/common/utils/SettingsDatabaseUtils", "getBatteryUsageSlotsWithUriPath", 141, "SettingsDatabaseUtils.kt")).log("%s() size=%d in %d/ms", "getBatteryUsageSlots", queryList.size(), Instant.now().toEpochMilli() - epochMilli);
        return queryList;
    }
}
