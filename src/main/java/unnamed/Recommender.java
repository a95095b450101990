/*
 * Base for recommenders that give a yes-or-no answer for a Context and an integer.
 */
package unnamed;

import android.content.Context;

public abstract class Recommender {
    public abstract boolean isPowerBrainRecommend(final Context p0, final int p1);
}
