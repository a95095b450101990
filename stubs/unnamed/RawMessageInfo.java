// Stand-in for protobuf-lite's RawMessageInfo: what a generated class returns as its schema. The
// schema strings are stripped in this code base, so the runtime reads the fields from the class
// itself (MessageCodec) and keeps nothing from this.
package unnamed;

public class RawMessageInfo {
  public RawMessageInfo(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
  }
}
