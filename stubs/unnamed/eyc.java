// Alias of ExtensionRegistryLite (protobuf-lite's ExtensionRegistryLite under its R8 name): the empty registry.
package unnamed;

public class eyc extends ExtensionRegistryLite {
  public static final eyc a = new eyc();

  public static eyc a() {
    return a;
  }
}
