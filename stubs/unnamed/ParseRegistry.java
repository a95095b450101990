// Alias of ExtensionRegistryLite (protobuf-lite's ExtensionRegistryLite): the empty registry.
package unnamed;

public class ParseRegistry extends ExtensionRegistryLite {
  public static final ParseRegistry EMPTY = new ParseRegistry();
}
