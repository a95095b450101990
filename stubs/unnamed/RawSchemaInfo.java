// Alias of RawMessageInfo (protobuf-lite's RawMessageInfo).
package unnamed;

public class RawSchemaInfo extends RawMessageInfo {
  public RawSchemaInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
    super(defaultInstance, info, objects);
  }
}
