/*
 * Maps a requested model id onto one of the release ids, 6 or 12.
 */
package unnamed;

public final class ModelSelector {

    private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/libraries/smartbattery/brightness/model/ModelSelector");

    public static final ImmutableList releaseModelIds = ImmutableList.of(6, 12);

    public static final int validateModelId(int modelId) {
        if (releaseModelIds.contains(modelId)) {
            return modelId;
        } else {
            ((LoggingApi)((LoggingApi) logger.atSevere())
                    .withInjectedLogSite("com/google/android/libraries/smartbattery/brightness/model/ModelSelector", "getModelId", 59, "ModelSelector.java"))
                    .log("Requested model Id %s not in RELEASE_MODELS",
                            modelId);
            // Any other id, such as 7, is logged at severe level and replaced by 6, the id that
            // MonotonicGaussianTrainer reports.
            return 6;
        }
    }

}
