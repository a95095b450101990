/*
 * Checks a requested model id against a fixed release list and falls back to id 6, with a logged
 * and reported error, when it is absent.
 */
package unnamed;

import android.util.Log;

public final class ModelIds {
    public final AppContext pending = new AppContext();
    public static final ImmutableList<Integer> releaseModelIds = ImmutableList.of(6, 11, 12);

    /**
     * Ids 6, 11 and 12 pass through unchanged; any other, e.g. 7, returns 6.
     */
    public static final int validateModelId(int modelId) {
        ImmutableList<Integer> releaseIds = releaseModelIds;
        if (releaseIds.contains(modelId)) {
            return modelId;
        } else {
            // Fallback
            StringBuilder builder = new StringBuilder(52);
            builder.append("Requested model Id ").append(modelId).append(" not in RELEASE_MODELS");
            String message = builder.toString();
            Log.e("Zebedee-Model", message);
            IllegalStateException exception = new IllegalStateException(message);
            Throwable throwable = exception;
            CrashReporter.reportCrash(throwable);
            return 6;
        }
    }
}
