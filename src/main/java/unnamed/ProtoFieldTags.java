// Holder of the enum verifiers (protobuf-lite's Internal.EnumVerifier) that generated messages of the second obfuscation namespace list in their schema objects. This runtime does not read them (fields are read from the classes, see MessageCodec), and no caller shows which enum each field holds, so the entries are null.
package unnamed;

public final class ProtoFieldTags {
  public static final InternalValueVerifier namedFlagVerifier = null;
  public static final InternalValueVerifier componentVerifier = null;
  public static final InternalValueVerifier detailedUsageVerifier = null;
  public static final InternalValueVerifier labeledEventVerifier = null;
  public static final InternalValueVerifier reportTypeVerifier = null;
  public static final InternalValueVerifier reportCodeVerifier = null;

  private ProtoFieldTags() {
  }
}
