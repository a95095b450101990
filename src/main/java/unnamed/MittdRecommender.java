package unnamed;

import android.content.Context;

public final class MittdRecommender extends Recommender {

    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/powerbrain/recommender/MITTDRecommender");

    @Override
    public final boolean isPowerBrainRecommend(final Context context, final int n) {
        return ResourceUtils.isDischargeRecommended(context, n);
    }
}
