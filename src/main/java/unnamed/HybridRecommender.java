/*
 * Recommends when the MittdRecommender discharge check passes. Otherwise it queries the
 * recommendation provider and recommends only when the first row has a recommendation column equal
 * to 0.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import kotlin.jdk7.AutoCloseableKt;

public final class HybridRecommender extends Recommender {
    private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/powerbrain/recommender/HybridRecommender");
    @Override
    public final boolean isPowerBrainRecommend(final Context context, final int n) {
        final boolean dischargeRecommended = MittdRecommender.isDischargeRecommended(context, n);
        // Starts true so the lookup below only has to clear it. A null or empty cursor, a missing
        // column or a non-zero value each set it false; for example, recommendation 0 keeps true
        // and 2 gives false.
        boolean b = true;
        if (dischargeRecommended) {
            return true;
        }
        final Cursor query = context.getContentResolver().query(PowerbrainRecommendationContract.buildRecommendationUri(), null, null, null, null);
        try {
            if (query != null && query.moveToFirst()) {
                final int columnIndex = query.getColumnIndex("recommendation");
                if (columnIndex < 0 || query.getInt(columnIndex) != 0) {
                    b = false;
                }
            } else {
                ((LoggingApi) HybridRecommender.logger.atSevere().withInjectedLogSite("com/google/android/apps/turbo/powerbrain/recommender/HybridRecommender", "isPowerBrainRecommend", 30, "HybridRecommender.kt")).log("isPowerBrainRecommend failed to query for recommendation.");
                b = false;
            }
        }
        catch (final Throwable t) {
            // Rethrows the failure after closing the cursor with that failure as the cause, so a
            // close error is attached to it rather than replacing it.
            try {
                throw t;
            }
            finally {
                AutoCloseableKt.closeFinally(query, t);
            }
        }
        AutoCloseableKt.closeFinally(query, null);
        return b;
    }
}
