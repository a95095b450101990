// Stand-in for protobuf-lite's Protobuf: finds the schema of a message.
package unnamed;

public class Protobuf {
  public static final Protobuf INSTANCE = new Protobuf();
  private static final ProtoSchema SCHEMA = new ProtoSchema();

  Protobuf() {
  }

  public ProtoSchema schemaFor(GeneratedMessageLite message) {
    return SCHEMA;
  }
}
