// Alias of RawMessageInfo (protobuf-lite's RawMessageInfo).
package unnamed;

public class ProtoMessageInfo extends RawMessageInfo {
  public ProtoMessageInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
    // The stub superclass keeps none of these arguments; protobuf-lite's RawMessageInfo stores
    // them.
    super(defaultInstance, info, objects);
  }
}
