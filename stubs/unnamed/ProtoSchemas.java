// Alias of Protobuf (protobuf-lite's Protobuf, the schema lookup); INSTANCE is Protobuf's.
package unnamed;

public final class ProtoSchemas extends Protobuf {
  private ProtoSchemas() {
  }
}
