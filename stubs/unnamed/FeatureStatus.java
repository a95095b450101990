// Stand-in for AICore's feature descriptor (AICore is the on-device model service of another app,
// not rebuilt here): the id, name and version of a model feature. The runtime stand-in only
// creates AiFeature, so a descriptor passed to a listener is also an AiFeature.
package unnamed;

public class FeatureStatus {
  public final int id;
  public final String name;
  public final int version;

  public FeatureStatus(int id, String name, int version) {
    this.id = id;
    this.name = name;
    this.version = version;
  }

  @Override
  public String toString() {
    return name + " v" + version;
  }
}
