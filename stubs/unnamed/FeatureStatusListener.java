// Stand-in for AICore's download callback of a model feature (AICore is not rebuilt here).
package unnamed;

public interface FeatureStatusListener {
  void onReset();

  void onStatusChanged(FeatureStatus featureStatus);

  void onProgress(FeatureStatus featureStatus, long bytes);

  void onFailure(FeatureStatus featureStatus, int code, FailureReason reason);
}
