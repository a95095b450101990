// Holder of two enum verifiers (protobuf-lite's Internal.EnumVerifier) that the model config messages
// (ModelParams, BucketCounts) list in their schema objects; as in EnumVerifiers, the runtime does not
// read them and no caller shows which enum the fields hold, so the entries are null.
package unnamed;

public final class ModelDefaults {
  public static final InternalValueVerifier enumVerifier = null;
  public static final InternalValueVerifier otherEnumVerifier = null;

  private ModelDefaults() {}
}
