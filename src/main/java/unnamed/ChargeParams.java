/*
 * An immutable set of parameters: the voltage source name, voltage deltas, temperature and voltage
 * ranges, and a forced duration in milliseconds. CapacityCalculator reads voltageSource to choose
 * which RelaxationPoint fields to use. Equality and hashing cover all eight fields, and toString
 * prints "Params(...)".
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ChargeParams {
    /**
     * Expected to be "VCELL", "VFOCV" or "AVGVCELL"; CapacityCalculator treats any other value as
     * VFOCV.
     */
    public final String voltageSource;
    public final double rapidVoltageDeltaV;
    public final double tempMinC;
    public final double tempMaxC;
    public final double voltageMinV;
    public final double voltageMaxV;
    public final double regularVoltageDeltaV;
    public final long durationForceMs;

    public ChargeParams(String voltageSource, double rapidVoltageDeltaV, double tempMinC, double tempMaxC, double voltageMinV, double voltageMaxV, double regularVoltageDeltaV, long durationForceMs) {
        this.voltageSource = voltageSource;
        this.rapidVoltageDeltaV = rapidVoltageDeltaV;
        this.tempMinC = tempMinC;
        this.tempMaxC = tempMaxC;
        this.voltageMinV = voltageMinV;
        this.voltageMaxV = voltageMaxV;
        this.regularVoltageDeltaV = regularVoltageDeltaV;
        this.durationForceMs = durationForceMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChargeParams)) return false;
        ChargeParams checker = (ChargeParams) other;
        // The null-safe comparison lets equals accept a null voltageSource, but hashCode calls
        // voltageSource.hashCode() directly and needs it to be non-null.
        if (!Intrinsics.areEqual(this.voltageSource, checker.voltageSource)) return false;
        // Double.compare is used so NaN fields compare equal and 0.0 differs from -0.0, which
        // matches the bit-based double hashes.
        if (Double.compare(this.rapidVoltageDeltaV, checker.rapidVoltageDeltaV) != 0) return false;
        if (Double.compare(this.tempMinC, checker.tempMinC) != 0) return false;
        if (Double.compare(this.tempMaxC, checker.tempMaxC) != 0) return false;
        if (Double.compare(this.voltageMinV, checker.voltageMinV) != 0) return false;
        if (Double.compare(this.voltageMaxV, checker.voltageMaxV) != 0) return false;
        if (Double.compare(this.regularVoltageDeltaV, checker.regularVoltageDeltaV) != 0) return false;
        return this.durationForceMs == checker.durationForceMs;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with a factor of 31 in declaration order, so two objects that
        // differ only in field order hash differently.
        return ((((((this.voltageSource.hashCode() * 31 + Utils.hashDouble(this.rapidVoltageDeltaV)) * 31 + Utils.hashDouble(this.tempMinC)) * 31 + Utils.hashDouble(this.tempMaxC)) * 31 + Utils.hashDouble(this.voltageMinV)) * 31 + Utils.hashDouble(this.voltageMaxV)) * 31 + Utils.hashDouble(this.regularVoltageDeltaV)) * 31 + Utils.hashLong(this.durationForceMs);
    }

    @Override
    public final String toString() {
        String string = this.voltageSource;
        double d = this.rapidVoltageDeltaV;
        double d2 = this.tempMinC;
        double d3 = this.tempMaxC;
        double d4 = this.voltageMinV;
        double d5 = this.voltageMaxV;
        double d6 = this.regularVoltageDeltaV;
        long j = this.durationForceMs;
        StringBuilder d7 = new StringBuilder();
        d7.append("Params(voltageSource=");
        d7.append(string);
        d7.append(", rapidVoltageDeltaV=");
        d7.append(d);
        d7.append(", tempMinC=");
        d7.append(d2);
        d7.append(", tempMaxC=");
        d7.append(d3);
        d7.append(", voltageMinV=");
        d7.append(d4);
        d7.append(", voltageMaxV=");
        d7.append(d5);
        d7.append(", regularVoltageDeltaV=");
        d7.append(d6);
        d7.append(", durationForceMs=");
        d7.append(j);
        d7.append(")");
        return d7.toString();
    }
}
