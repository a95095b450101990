// Holder of the empty ExtensionRegistryLite (protobuf-lite's ExtensionRegistryLite.getEmptyRegistry()).
package unnamed;

public final class ProtoRegistries {
  public static final ExtensionRegistry INSTANCE = ExtensionRegistry.EMPTY;

  private ProtoRegistries() {
  }
}
