// Stand-in for AICore's inference session of one feature (AICore is not rebuilt here).
package unnamed;

public final class AiCoreSession {
  public final AiCoreRuntime runtime;
  public final AiFeature feature;
  public final FeatureConfig config;

  public AiCoreSession(AiCoreRuntime runtime, AiFeature feature, FeatureConfig config) {
    this.runtime = runtime;
    this.feature = feature;
    this.config = config;
  }
}
