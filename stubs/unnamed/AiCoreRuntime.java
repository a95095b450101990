// Stand-in for the AICore client (AICore is the on-device model service of another app and is not
// rebuilt here). No model service is present: a feature is described from the id and version
// asked for, its status is 0 (unavailable), and size queries and downloads fail; a session opened
// on a feature (AiCoreSession) answers summaries from the prompt alone.
package unnamed;

public class AiCoreRuntime {
  static final int FEATURE_STATUS_UNAVAILABLE = 0;

  public ListenableFuture<AiFeature> featureOfVersion(int id, int version) {
    return FutureUtils.immediateFuture(new AiFeature(id, String.valueOf(id), version));
  }

  /** With no model installed there is no newer version than 0. */
  public ListenableFuture<AiFeature> latestFeature(int id) {
    return featureOfVersion(id, 0);
  }

  /** The feature status: 0 unavailable, 1 downloadable, 2 downloading, 3 available. */
  public ListenableFuture<Integer> prepareKey(AiFeature feature) {
    return FutureUtils.immediateFuture(FEATURE_STATUS_UNAVAILABLE);
  }

  /** The download size of the feature's model in bytes. */
  public ListenableFuture<Long> prepareFeature(AiFeature feature) {
    return FutureUtils.immediateFailedFuture(unavailable(feature));
  }

  /** Downloads the feature's model, telling the listener of progress. */
  public ListenableFuture<Void> openSession(AiFeature feature, FeatureStatusListener listener) {
    FailureReason reason = unavailable(feature);
    listener.onFailure(feature, FEATURE_STATUS_UNAVAILABLE, reason);
    return FutureUtils.immediateFailedFuture(reason);
  }

  private static FailureReason unavailable(AiFeature feature) {
    return new FailureReason("AICore is not present; feature " + feature + " is unavailable");
  }
}
