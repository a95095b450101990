/*
 * One stored battery sample, with one field per column of power_brain_entity, plus value-based
 * equality, hashing and a string form. Flags are kept as ints: the bucket query reads active,
 * battery_saver_state and is_extreme_battery_saver_on as on when they equal 1, and is_charging as
 * off when it is 0.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PowerBrainEntity {

    /**
     * Null before insertion, in which case the adapter binds NULL so the AUTOINCREMENT key assigns
     * one; a set id makes the insert replace that row.
     */
    public final Long id;
    /**
     * Sample time in ms; the bucket query orders rows by it and divides it by the bucket width.
     */
    public final long timestampMillis;
    public final int activationReason;
    public final int active;
    public final int isCharging;
    public final int batteryLevel;
    public final int batterySaverState;
    public final int isExtremeBatterySaverOn;
    /**
     * Stored as a whole number; the query credits only decreases between consecutive samples.
     */
    public final long remainingCapacityMah;

    public PowerBrainEntity(Long id, long timestampMillis, int activationReason, int active, int isCharging,
            int batteryLevel, int batterySaverState, int isExtremeBatterySaverOn, long remainingCapacityMah) {
        this.id = id;
        this.timestampMillis = timestampMillis;
        this.activationReason = activationReason;
        this.active = active;
        this.isCharging = isCharging;
        this.batteryLevel = batteryLevel;
        this.batterySaverState = batterySaverState;
        this.isExtremeBatterySaverOn = isExtremeBatterySaverOn;
        this.remainingCapacityMah = remainingCapacityMah;
    }

    @Override
    public final boolean equals(Object o) {
        PowerBrainEntity entity;
        if (this == o) return true;
        if (!(o instanceof PowerBrainEntity)) return false;
        entity = (PowerBrainEntity) o;

        // areEqual is null-safe, and because id is compared, an unsaved entity differs from the
        // same sample read back with its assigned id.
        if (!Intrinsics.areEqual(this.id, entity.id)) return false;
        if (this.timestampMillis != entity.timestampMillis) return false;
        if (this.activationReason != entity.activationReason) return false;
        if (this.active != entity.active) return false;
        if (this.isCharging != entity.isCharging) return false;
        if (this.batteryLevel != entity.batteryLevel) return false;
        if (this.batterySaverState != entity.batterySaverState) return false;
        if (this.isExtremeBatterySaverOn != entity.isExtremeBatterySaverOn) return false;
        return this.remainingCapacityMah == entity.remainingCapacityMah;
    }

    @Override
    public final int hashCode() {
        // A null id contributes 0, then each field is folded in with the 31 multiplier in
        // declaration order.
        int result = id == null ? 0 : id.hashCode();
        result = 31 * result + Long.hashCode(this.timestampMillis);
        result = 31 * result + this.activationReason;
        result = 31 * result + this.active;
        result = 31 * result + this.isCharging;
        result = 31 * result + this.batteryLevel;
        result = 31 * result + this.batterySaverState;
        result = 31 * result + this.isExtremeBatterySaverOn;
        return (31 * result) + Long.hashCode(this.remainingCapacityMah);
    }

    @Override
    public final String toString() {
        return "PowerBrainEntity(id=" + this.id + ", timestampMillis=" + this.timestampMillis
                + ", activationReason=" + this.activationReason + ", active=" + this.active
                + ", isCharging=" + this.isCharging + ", batteryLevel=" + this.batteryLevel
                + ", batterySaverState=" + this.batterySaverState
                + ", isExtremeBatterySaverOn=" + this.isExtremeBatterySaverOn
                + ", remainingCapacityMah=" + this.remainingCapacityMah + ")";
    }
}
