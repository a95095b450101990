// Alias of ExtensionRegistryLite (protobuf-lite's ExtensionRegistryLite): the empty registry.
package unnamed;

public class ExtensionRegistry extends ExtensionRegistryLite {
  public static final ExtensionRegistry EMPTY = new ExtensionRegistry();
  public static final ExtensionRegistry a = EMPTY;
}
