// Stand-in for AICore's session parameters (AICore is not rebuilt here): the runtime, the
// configuration (read as listener by the caller) and the feature of one inference session.
package unnamed;

public final class SessionSetup {
  public final AiCoreRuntime runtime;
  public final FeatureConfig listener;
  public final AiFeature feature;

  public SessionSetup(AiCoreRuntime runtime, FeatureConfig config, AiFeature feature) {
    this.runtime = runtime;
    this.listener = config;
    this.feature = feature;
  }
}
