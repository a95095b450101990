// Stand-in for protobuf-lite's ExtensionRegistryLite: no message here declares extensions, so the
// registry is only handed along.
package unnamed;

public class ExtensionRegistryLite {
  public static final ExtensionRegistryLite EMPTY_REGISTRY_LITE = new ExtensionRegistryLite();

  public static ExtensionRegistryLite getEmptyRegistry() {
    return EMPTY_REGISTRY_LITE;
  }
}
