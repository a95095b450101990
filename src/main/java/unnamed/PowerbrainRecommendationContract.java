/*
 * Defines the powerbrain_recommendation URI with a one-column projection. buildRecommendationUri
 * appends a fixed id segment, giving ".../powerbrain_recommendation/id/PowerBrain".
 */
package unnamed;

import android.net.Uri;

public final class PowerbrainRecommendationContract {
    public static final Uri RECOMMENDATION_URI = Uri.withAppendedPath(BaseContract.BASE_URI, "powerbrain_recommendation");

    public static final String[] PROJECTION = {"recommendation"};

    /** The recommendation row of the power brain, id "PowerBrain". */
    public static Uri buildRecommendationUri() {
        // Uri.encode leaves this id unchanged, since it holds only letters.
        return Uri.withAppendedPath(RECOMMENDATION_URI, "id/" + Uri.encode("PowerBrain"));
    }

    static {
        Integer integerType = 0;
        Checks.checkEntryNotNull("recommendation", integerType);
        ImmutableMap.of("recommendation", integerType);
    }

}
