/*
 * Enumerates charging policies with fixed numeric codes 0 to 8. getNumber returns that code, and
 * toString prints the code as decimal text instead of the constant name.
 */
package unnamed;

public enum ChargingPolicy implements ProtoEnum {
    UNKNOWN(0),
    ENABLE_RECOMMENDED(1),
    ENABLE_ALWAYS_ACTIVE(2),
    ENABLE_ECO_MODE(3),
    DISABLE_CHARGING(4),
    DISABLE_ADAPTIVE_BATTERY(5),
    DISABLE_SUPPRESSED(6),
    DISABLE_RECOMMENDED(7),
    ENABLE_FORCE_MODE(8);

    public final int value;

    ChargingPolicy(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    @Override
    public final String toString() {
        return Integer.toString(this.value);
    }
}
