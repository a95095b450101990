package unnamed;

import android.content.Context;

public final class MittdRecommender extends Recommender {

    public static final SiteLogger logger = SiteLogger.create("com/google/android/apps/turbo/powerbrain/recommender/MITTDRecommender");

    @Override
    public final boolean isPowerBrainRecommend(final Context context, final int n) {
        return ResourceUtils.isDischargeRecommended(context, n);
    }
}
