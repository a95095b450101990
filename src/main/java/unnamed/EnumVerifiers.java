// Holder of the enum verifiers (protobuf-lite's Internal.EnumVerifier) that generated messages list in their schema objects. This runtime does not read them (fields are read from the classes, see MessageCodec); where no caller shows which enum a field holds, the entry is null.
package unnamed;

public final class EnumVerifiers {
  public static final InternalValueVerifier MODE_VERIFIER = null;
  public static final InternalValueVerifier FIELD_VERIFIER = null;
  public static final InternalValueVerifier SHARED_VERIFIER = null;
  public static final InternalValueVerifier USAGE_COUNTS_VERIFIER = null;
  public static final InternalValueVerifier ENTRY_VERIFIER = null;
  /** ProcessPolicy (the anomaly detection log) holds a ConfigKey code. */
  public static final InternalValueVerifier CONFIG_KEY_VERIFIER = code -> ConfigKey.fromCode(code) != null;
  public static final InternalValueVerifier ANOMALY_TYPE_VERIFIER = null;
  public static final InternalValueVerifier ANOMALY_STATE_VERIFIER = null;
  /** ModelTrainingConfig holds a ModelType number (MulticlassConvLiteModel). */
  public static final InternalValueVerifier TRAINING_CONFIG_VERIFIER = ModelType.internalValueVerifier();

  private EnumVerifiers() {
  }
}
