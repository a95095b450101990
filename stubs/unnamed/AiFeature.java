// Stand-in for AICore's feature descriptor as the runtime client returns it (see FeatureStatus).
package unnamed;

public final class AiFeature extends FeatureStatus {
  public AiFeature(int id, String name, int version) {
    super(id, name, version);
  }
}
