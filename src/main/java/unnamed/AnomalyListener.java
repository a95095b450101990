/*
 * Forwards feature status events to the logger of an AiCoreFeatureLoader: status changes and
 * progress go to logInfo, failures go to logError, and resets are ignored. Each event's values are
 * passed to the logger as a function object.
 */
package unnamed;

public final class AnomalyListener implements FeatureStatusListener {
  final AiCoreFeatureLoader loader;

  public AnomalyListener(AiCoreFeatureLoader loader) {
    this.loader = loader;
  }

  @Override
  public final void onReset() {}

  @Override
  public final void onStatusChanged(FeatureStatus featureStatus) {
    // getClass() throws NullPointerException on a null status, so nothing is logged for it.
    // DispatchLambda case 3 logs the feature name as a completed download.
    featureStatus.getClass();
    DispatchLambda dispatchLambda = new DispatchLambda(featureStatus, 3);
    loader.logger.logInfo(dispatchLambda);
  }

  @Override
  public final void onProgress(FeatureStatus featureStatus, long j) {
    featureStatus.getClass();
    WindowTimeLogAction windowTimeLogAction = new WindowTimeLogAction(featureStatus, j, 1);
    loader.logger.logInfo(windowTimeLogAction);
  }

  @Override
  public final void onFailure(FeatureStatus featureStatus, int i, FailureReason failureReason) {
    featureStatus.getClass();
    FailureLambda failureLambda = new FailureLambda(featureStatus, i, failureReason, 3);
    loader.logger.logError(failureLambda);
  }
}
