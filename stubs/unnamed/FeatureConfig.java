// Stand-in for AICore's inference configuration (AICore is not rebuilt here): defaults only.
package unnamed;

public final class FeatureConfig {}
