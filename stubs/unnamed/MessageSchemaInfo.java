// Alias of RawMessageInfo (protobuf-lite's RawMessageInfo).
package unnamed;

public class MessageSchemaInfo extends RawMessageInfo {
  public MessageSchemaInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
    super(defaultInstance, info, objects);
  }
}
