/*
 * Immutable record of one charging session, holding the fourteen values that the insert and update
 * adapters bind to the charge_sessions columns. Values that may be absent are held as Optional or
 * OptionalInt rather than null, and the adapters turn an empty one into SQL NULL. equals, hashCode
 * and toString each cover all fourteen fields, so two sessions are equal only when every value
 * matches.
 */
package unnamed;

import java.time.Instant;
import java.util.Optional;
import java.util.OptionalInt;

public final class ChargeSession {
    /**
     * Also the table's primary key. The adapters store it as epoch milliseconds, so any
     * sub-millisecond part is lost on the way to the database.
     */
    public final Instant startTimestamp;
    public final boolean isCompleted;
    public final int batteryLevelStart;
    public final OptionalInt batteryLevelEnd;
    /**
     * Declared raw but filled from an Optional<Long> parameter, which the adapters read back as a
     * Long.
     */
    public final Optional chargeDuration;
    public final int adapterType;
    public final int adapterMaxCurrentUa;
    public final int adapterMaxVoltageUv;
    public final boolean hasAttemptedPrediction;
    public final Optional predictionDuration;
    public final OptionalInt csiFlags;
    public final OptionalInt effectiveChargingTime;
    public final OptionalInt batteryMinTemperature;
    public final OptionalInt batteryMaxTemperature;

    /**
     * Throws NullPointerException, naming the field, for a null timestamp or any null OptionalInt
     * parameter. An absent value must be passed as an empty OptionalInt instead.
     */
    public ChargeSession(Instant startTimestamp, boolean isCompleted, int batteryLevelStart, OptionalInt batteryLevelEnd, Optional<Long> chargeDuration, int adapterType, int adapterMaxCurrentUa, int adapterMaxVoltageUv, boolean hasAttemptedPrediction, Optional<Long> predictionDuration, OptionalInt csiFlags, OptionalInt effectiveChargingTime, OptionalInt batteryMinTemperature, OptionalInt batteryMaxTemperature) {
        if (startTimestamp == null) {
            throw new NullPointerException("Null startTimestamp");
        }
        this.startTimestamp = startTimestamp;
        this.isCompleted = isCompleted;
        this.batteryLevelStart = batteryLevelStart;
        if (batteryLevelEnd == null) {
            throw new NullPointerException("Null batteryLevelEnd");
        }
        this.batteryLevelEnd = batteryLevelEnd;
        this.chargeDuration = chargeDuration;
        this.adapterType = adapterType;
        this.adapterMaxCurrentUa = adapterMaxCurrentUa;
        this.adapterMaxVoltageUv = adapterMaxVoltageUv;
        this.hasAttemptedPrediction = hasAttemptedPrediction;
        this.predictionDuration = predictionDuration;
        if (csiFlags == null) {
            throw new NullPointerException("Null csiFlags");
        }
        this.csiFlags = csiFlags;
        if (effectiveChargingTime == null) {
            throw new NullPointerException("Null effectiveChargingTime");
        }
        this.effectiveChargingTime = effectiveChargingTime;
        if (batteryMinTemperature == null) {
            throw new NullPointerException("Null batteryMinTemperature");
        }
        this.batteryMinTemperature = batteryMinTemperature;
        if (batteryMaxTemperature == null) {
            throw new NullPointerException("Null batteryMaxTemperature");
        }
        this.batteryMaxTemperature = batteryMaxTemperature;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ChargeSession) {
            ChargeSession chargeSession = (ChargeSession) obj;
            // Optional and OptionalInt compare by content. Two empty values are equal, while a
            // present 0 differs from an empty one.
            if (this.startTimestamp.equals(chargeSession.startTimestamp) && this.isCompleted == chargeSession.isCompleted && this.batteryLevelStart == chargeSession.batteryLevelStart && this.batteryLevelEnd.equals(chargeSession.batteryLevelEnd) && this.chargeDuration.equals(chargeSession.chargeDuration) && this.adapterType == chargeSession.adapterType && this.adapterMaxCurrentUa == chargeSession.adapterMaxCurrentUa && this.adapterMaxVoltageUv == chargeSession.adapterMaxVoltageUv && this.hasAttemptedPrediction == chargeSession.hasAttemptedPrediction && this.predictionDuration.equals(chargeSession.predictionDuration) && this.csiFlags.equals(chargeSession.csiFlags) && this.effectiveChargingTime.equals(chargeSession.effectiveChargingTime) && this.batteryMinTemperature.equals(chargeSession.batteryMinTemperature) && this.batteryMaxTemperature.equals(chargeSession.batteryMaxTemperature)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int startHash = this.startTimestamp.hashCode();
        int levelStart = this.batteryLevelStart;
        int maxTemperatureHash = this.batteryMaxTemperature.hashCode();
        int minTemperatureHash = this.batteryMinTemperature.hashCode();
        int effectiveTimeHash = this.effectiveChargingTime.hashCode();
        int csiFlagsHash = this.csiFlags.hashCode();
        int predictionDurationHash = this.predictionDuration.hashCode();
        // Booleans hash to 1231 for true and 1237 for false, the same constants Boolean.hashCode
        // uses.
        int predictionBit = true != this.hasAttemptedPrediction ? 1237 : 1231;
        int maxVoltage = this.adapterMaxVoltageUv;
        int type = this.adapterType;
        int chargeDurationHash = this.chargeDuration.hashCode();
        // Each step xors the running value with the next field's hash and multiplies by 1000003,
        // in field declaration order even though the locals above were read in another order; int
        // overflow wraps silently. For example, the first field contributes (startHash ^ 1000003)
        // * 1000003 before isCompleted is mixed in. Any field added to equals must also be added
        // here.
        return ((((((((((((((((((((((((((startHash ^ 1000003) * 1000003) ^ (true != this.isCompleted ? 1237 : 1231)) * 1000003) ^ levelStart) * 1000003) ^ this.batteryLevelEnd.hashCode()) * 1000003) ^ chargeDurationHash) * 1000003) ^ type) * 1000003) ^ this.adapterMaxCurrentUa) * 1000003) ^ maxVoltage) * 1000003) ^ predictionBit) * 1000003) ^ predictionDurationHash) * 1000003) ^ csiFlagsHash) * 1000003) ^ effectiveTimeHash) * 1000003) ^ minTemperatureHash) * 1000003) ^ maxTemperatureHash;
    }

    @Override
    public final String toString() {
        // Optional fields print through their own toString, so an empty one shows as, for
        // instance, OptionalInt.empty rather than null.
        return "ChargeSession{startTimestamp=" + this.startTimestamp.toString() + ", isCompleted=" + this.isCompleted + ", batteryLevelStart=" + this.batteryLevelStart + ", batteryLevelEnd=" + this.batteryLevelEnd.toString() + ", chargeDuration=" + this.chargeDuration.toString() + ", adapterType=" + this.adapterType + ", adapterMaxCurrentUa=" + this.adapterMaxCurrentUa + ", adapterMaxVoltageUv=" + this.adapterMaxVoltageUv + ", hasAttemptedPrediction=" + this.hasAttemptedPrediction + ", predictionDuration=" + this.predictionDuration.toString() + ", csiFlags=" + this.csiFlags.toString() + ", effectiveChargingTime=" + this.effectiveChargingTime.toString() + ", batteryMinTemperature=" + this.batteryMinTemperature.toString() + ", batteryMaxTemperature=" + this.batteryMaxTemperature.toString() + "}";
    }

    /**
     * Always throws a NullPointerException, so every usable instance comes from the
     * fourteen-argument constructor.
     */
    public ChargeSession() {
        throw null;
    }
}
