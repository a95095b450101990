// Alias of RawMessageInfo (protobuf-lite's RawMessageInfo).
package unnamed;

public class MessageFieldInfo extends RawMessageInfo {
  public MessageFieldInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
    super(defaultInstance, info, objects);
  }
}
