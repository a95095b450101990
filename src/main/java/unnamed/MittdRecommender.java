package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.time.Duration;

public final class MittdRecommender extends Recommender {

    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/powerbrain/recommender/MITTDRecommender");

    @Override
    public final boolean isPowerBrainRecommend(final Context context, final int n) {
        return isDischargeRecommended(context, n);
    }

    /**
     * Queries the time-remaining provider at "discharge/<n>" and returns true when n divided by the
     * battery estimate in whole seconds exceeds the active MITTD threshold; false when the cursor
     * is null, empty or has no battery_estimate column.
     */
    public static boolean isDischargeRecommended(Context context, int n) {
        Uri uri = Uri.withAppendedPath(TimeRemainingContract.TIME_REMAINING_URI, "discharge/" + n);
        try (Cursor query = context.getContentResolver().query(uri, null, null, null, null)) {
            if (query == null || !query.moveToFirst()) {
                logger.atFiner().log("isPowerBrainRecommend() failed to query cursor");
                return false;
            }
            int columnIndex = query.getColumnIndex("battery_estimate");
            return columnIndex >= 0 && ((double) n) / Duration.ofMillis(query.getLong(columnIndex)).getSeconds()
                    > PersonalizeModelConfig.INSTANCE.getConfig().getActiveMittdThreshold();
        }
    }
}
