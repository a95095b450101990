/*
 * Recommends only when the recommendation provider's first row has a recommendation column equal
 * to 0. Unlike HybridRecommender, it makes no discharge check and its result starts false.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import kotlin.jdk7.AutoCloseableKt;

public final class MitncRecommender extends Recommender {

    private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/powerbrain/recommender/MITNCRecommender");

    @Override
    public final boolean isPowerBrainRecommend(final Context context, final int n) {
        final Cursor query = context.getContentResolver().query(PowerbrainRecommendationContract.buildRecommendationUri(), null, null, null, null);
        boolean b = false;
        try {
            // A null cursor or one with no rows is logged as severe and leaves the result false,
            // and a column index below 0 means the column is absent. For example, a value of 0
            // gives true and 1 gives false.
            if (query != null && query.moveToFirst()) {
                final int columnIndex = query.getColumnIndex("recommendation");
                if (columnIndex >= 0 && query.getInt(columnIndex) == 0) {
                    b = true;
                }
            } else {
                ((LoggingApi) MitncRecommender.logger.atSevere().withInjectedLogSite("com/google/android/apps/turbo/powerbrain/recommender/MITNCRecommender", "isPowerBrainRecommend", 23, "MITNCRecommender.kt")).log("isPowerBrainRecommend failed to query for recommendation.");
            }
        }
        catch (final Throwable t) {
            try {
                throw t;
            }
            finally {
                AutoCloseableKt.closeFinally(query, t);
            }
        }
        // The normal path closes the cursor with no cause; the catch path closes it with the
        // thrown error before rethrowing.
        AutoCloseableKt.closeFinally(query, null);
        return b;
    }
}
