// Alias of RawMessageInfo (protobuf-lite's RawMessageInfo).
package unnamed;

public class faa extends RawMessageInfo {
  public faa(GeneratedMessageLite defaultInstance, String info, Object[] objects) {
    super(defaultInstance, info, objects);
  }
}
