package unnamed;

/**
 * Enum verifiers of the charge-history messages' schema objects (see EnumVerifiers). ChargeRecord's
 * charge type holds a BatteryEventType number (QueryFunction kind 15 fills it); which enum
 * BatteryUsageRecord's level holds no caller shows, so that entry is null.
 */
public final class ChargerEnum {
    public static final InternalValueVerifier CHARGE_TYPE_VERIFIER = number -> BatteryEventType.forNumber(number) != null;
    public static final InternalValueVerifier USAGE_LEVEL_VERIFIER = null;

    private ChargerEnum() {
    }
}
