// Alias of RawMessageInfo (protobuf-lite's RawMessageInfo).
package unnamed;

public class fql extends RawMessageInfo {
  public fql(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
    super(defaultInstance, info, objects);
  }
}
