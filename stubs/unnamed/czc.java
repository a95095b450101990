// Alias of GeneratedMessageLite (protobuf-lite's GeneratedMessageLite under its R8 name in a third
// obfuscation namespace) with the unknown fields that the stand-in does not hold.
package unnamed;

public abstract class czc extends GeneratedMessageLite {
  public UnknownFieldSetLite unknownFields = UnknownFieldSetLite.DEFAULT_INSTANCE;
}
