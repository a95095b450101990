// Alias of ExtensionRegistryLite (protobuf-lite's ExtensionRegistryLite): the empty registry.
package unnamed;

public class ProtoExtensionRegistry extends ExtensionRegistryLite {
  public static final ProtoExtensionRegistry EMPTY = new ProtoExtensionRegistry();

  public static ProtoExtensionRegistry emptyRegistry() {
    return EMPTY;
  }
}
