/*
 * Contract for two force-full-charge numbers and their override switches.
 */
package unnamed;

public interface ChargeToLimitConfig {
    long getForceFullchargeDiffThreshold();

    long getForceFullchargeOps();

    boolean isForceFullchargeDiffThresholdOverride();

    boolean isForceFullchargeOpsOverride();
}
