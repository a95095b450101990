package unnamed;

/** Enum verifiers that generated messages name in their schema objects; this runtime does not read
 * them (see EnumVerifiers). Where no caller shows the enum, the entry is null. */
public final class FeatureFlags {
  public static final InternalValueVerifier CHARGE_LIMIT_ENUM_VERIFIER = null;
  public static final InternalValueVerifier POWER_EVENT_ENUM_VERIFIER = null;
  public static final InternalValueVerifier VERIFIER = null;

  public static final InternalValueVerifier wakeLockLevelVerifier = null;
  public static final InternalValueVerifier wakeLockFlagsVerifier = null;

  private FeatureFlags() {}
}
