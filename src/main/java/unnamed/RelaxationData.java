/*
 * Holds one timestamped set of battery relaxation readings as an immutable value: a timestamp,
 * integer counters and flags, and double-valued capacities, states of charge, temperatures and
 * voltages. Instances come from the public constructor, which stores its arguments unchecked, or
 * from create, which first rejects a null timestamp and then delegates to that constructor.
 * equals, hashCode and toString all read every field, so a field added to the class must be added
 * to each of them to keep equal objects hashing alike.
 */
package unnamed;

import java.time.Instant;

/**
 * A snapshot of battery relaxation data.
 */
public final class RelaxationData {

    /**
     * The date and time of this snapshot.
     */
    public final Instant timestamp;

    /**
     * Accumulated change in the percent of charge in the battery.
     */
    public final int dPAcc;

    /**
     * The full relative state of charge.
     */
    public final int fStat;

    /**
     * Full learned battery capacity.
     */
    public final double fullCapNom;

    /**
     * Full reported battery capacity.
     */
    public final double fullCapRep;

    /**
     * The accumulated charge.
     */
    public final double dQAcc;

    /**
     * Coulomb-counted battery capacity.
     */
    public final double coulombCount;

    /**
     * Reported state of charge.
     */
    public final double repSoc;

    /**
     * Mixed state of charge.
     */
    public final double mixSoc;

    /**
     * State of charge calculated from voltage.
     */
    public final double vfSoc;

    /**
     * State of charge calculated from the average cell voltage.
     */
    public final double avgVCellSoc;

    /**
     * State of charge calculated from the cell voltage.
     */
    public final double vCellSoc;

    /**
     * State of charge calculated from the open circuit voltage.
     */
    public final double vfOcvSoc;

    /**
     * Average temperature.
     */
    public final double avgTa;

    /**
     * Temperature.
     */
    public final double temp;

    /**
     * Present cell voltage.
     */
    public final double vCell;

    /**
     * Present average cell voltage.
     */
    public final double avgVCell;

    /**
     * Open circuit cell voltage.
     */
    public final double vfOcv;

    /**
     * Cell model impedance.
     */
    public final int rComp0;

    /**
     * Cell model temperature coefficient.
     */
    public final int tempCo;

    /**
     * Event flag.
     */
    public final int evt;

    /**
     * Stores every argument in the matching final field without validation; because many
     * parameters share the type double and sit side by side, swapping two of them (for example
     * repSoc and mixSoc) still compiles and silently stores the values in the wrong fields.
     */
    public RelaxationData(Instant timestamp, int dPAcc, int fStat, double fullCapNom, double fullCapRep,
                  double dQAcc, double coulombCount, double repSoc, double mixSoc, double vfSoc,
                  double avgVCellSoc, double vCellSoc, double vfOcvSoc, double avgTa,
                  double temp, double vCell, double avgVCell, double vfOcv, int rComp0,
                  int tempCo, int evt) {
        this.timestamp = timestamp;
        this.dPAcc = dPAcc;
        this.fStat = fStat;
        this.fullCapNom = fullCapNom;
        this.fullCapRep = fullCapRep;
        this.dQAcc = dQAcc;
        this.coulombCount = coulombCount;
        this.repSoc = repSoc;
        this.mixSoc = mixSoc;
        this.vfSoc = vfSoc;
        this.avgVCellSoc = avgVCellSoc;
        this.vCellSoc = vCellSoc;
        this.vfOcvSoc = vfOcvSoc;
        this.avgTa = avgTa;
        this.temp = temp;
        this.vCell = vCell;
        this.avgVCell = avgVCell;
        this.vfOcv = vfOcv;
        this.rComp0 = rComp0;
        this.tempCo = tempCo;
        this.evt = evt;
    }

    /**
     * Takes the same positional arguments as the constructor, but is the construction path that
     * refuses a null timestamp.
     */
    public static RelaxationData create(Instant timestamp, int dPAcc, int fStat, double fullCapNom,
                                        double fullCapRep, double dQAcc, double coulombCount,
                                        double repSoc, double mixSoc, double vfSoc, double avgVCellSoc,
                                        double vCellSoc, double vfOcvSoc, double avgTa, double temp,
                                        double vCell, double avgVCell, double vfOcv, int rComp0,
                                        int tempCo, int evt) {
        // equals and hashCode call methods on timestamp directly, so this check keeps those calls
        // from throwing for instances built here.
        if (timestamp == null) {
            throw new NullPointerException("Null timestamp");
        }
        // Arguments are forwarded in exactly the constructor's order, so both signatures must
        // change together.
        return new RelaxationData(timestamp, dPAcc, fStat, fullCapNom, fullCapRep, dQAcc,
                coulombCount, repSoc, mixSoc, vfSoc, avgVCellSoc, vCellSoc, vfOcvSoc, avgTa, temp,
                vCell, avgVCell, vfOcv, rComp0, tempCo, evt);
    }

    @Override
    public final boolean equals(Object o) {
        // Identity shortcut: an object always equals itself, which skips the field-by-field
        // comparison.
        if (o == this) {
            return true;
        } else if (o instanceof RelaxationData) {
            RelaxationData that = (RelaxationData) o;
            // Checks stop at the first differing field; timestamp uses Instant.equals, ints use
            // ==, and doubles compare their bit patterns rather than using ==, so two NaN readings
            // count as equal while 0.0 and -0.0 do not.
            return (this.timestamp.equals(that.timestamp))
                    && (this.dPAcc == that.dPAcc)
                    && (this.fStat == that.fStat)
                    && (Double.doubleToLongBits(this.fullCapNom)
                        == Double.doubleToLongBits(that.fullCapNom))
                    && (Double.doubleToLongBits(this.fullCapRep)
                        == Double.doubleToLongBits(that.fullCapRep))
                    && (Double.doubleToLongBits(this.dQAcc)
                        == Double.doubleToLongBits(that.dQAcc))
                    && (Double.doubleToLongBits(this.coulombCount)
                        == Double.doubleToLongBits(that.coulombCount))
                    && (Double.doubleToLongBits(this.repSoc)
                        == Double.doubleToLongBits(that.repSoc))
                    && (Double.doubleToLongBits(this.mixSoc)
                        == Double.doubleToLongBits(that.mixSoc))
                    && (Double.doubleToLongBits(this.vfSoc)
                        == Double.doubleToLongBits(that.vfSoc))
                    && (Double.doubleToLongBits(this.avgVCellSoc)
                        == Double.doubleToLongBits(that.avgVCellSoc))
                    && (Double.doubleToLongBits(this.vCellSoc)
                        == Double.doubleToLongBits(that.vCellSoc))
                    && (Double.doubleToLongBits(this.vfOcvSoc)
                        == Double.doubleToLongBits(that.vfOcvSoc))
                    && (Double.doubleToLongBits(this.avgTa)
                        == Double.doubleToLongBits(that.avgTa))
                    && (Double.doubleToLongBits(this.temp)
                        == Double.doubleToLongBits(that.temp))
                    && (Double.doubleToLongBits(this.vCell)
                        == Double.doubleToLongBits(that.vCell))
                    && (Double.doubleToLongBits(this.avgVCell)
                        == Double.doubleToLongBits(that.avgVCell))
                    && (Double.doubleToLongBits(this.vfOcv)
                        == Double.doubleToLongBits(that.vfOcv))
                    && (this.rComp0 == that.rComp0)
                    && (this.tempCo == that.tempCo)
                    && (this.evt == that.evt);
        } else {
            // Reached for null and for any other type, since instanceof is false for null.
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Starts at 1 and, before folding in each field, multiplies by 1000003, so field order
        // matters: the same values placed in different fields give a different hash.
        int h = 1;
        h *= 1000003;
        // Relies on timestamp being non-null, as guaranteed by create.
        h ^= timestamp.hashCode();
        h *= 1000003;
        // int fields are folded in directly by XOR.
        h ^= dPAcc;
        h *= 1000003;
        h ^= fStat;
        h *= 1000003;
        // Folds the 64-bit pattern to 32 bits by XORing its high half into its low half; for 1.0
        // the bits are 0x3FF0000000000000, so the high half 0x3FF00000 XOR the low half 0 gives
        // 0x3FF00000.
        h ^= (int) ((Double.doubleToLongBits(fullCapNom) >>> 32) ^ Double.doubleToLongBits(fullCapNom));
        h *= 1000003;
        // Every double field uses the same bit-based folding, which keeps the hash consistent with
        // equals: values equal by bits always hash alike.
        h ^= (int) ((Double.doubleToLongBits(fullCapRep) >>> 32) ^ Double.doubleToLongBits(fullCapRep));
        h *= 1000003;
        h ^= (int) ((Double.doubleToLongBits(dQAcc) >>> 32) ^ Double.doubleToLongBits(dQAcc));
        h *= 1000003;
        h ^= (int) ((Double.doubleToLongBits(coulombCount) >>> 32) ^ Double.doubleToLongBits(coulombCount));
        h *= 1000003;
        h ^= (int) ((Double.doubleToLongBits(repSoc) >>> 32) ^ Double.doubleToLongBits(repSoc));
        h *= 1000003;
        h ^= (int) ((Double.doubleToLongBits(mixSoc) >>> 32) ^ Double.doubleToLongBits(mixSoc));
        h *= 1000003;
        h ^= (int) ((Double.doubleToLongBits(vfSoc) >>> 32) ^ Double.doubleToLongBits(vfSoc));
        h *= 1000003;
        h ^= (int) ((Double.doubleToLongBits(avgVCellSoc) >>> 32) ^ Double.doubleToLongBits(avgVCellSoc));
        h *= 1000003;
        h ^= (int) ((Double.doubleToLongBits(vCellSoc) >>> 32) ^ Double.doubleToLongBits(vCellSoc));
        h *= 1000003;
        h ^= (int) ((Double.doubleToLongBits(vfOcvSoc) >>> 32) ^ Double.doubleToLongBits(vfOcvSoc));
        h *= 1000003;
        h ^= (int) ((Double.doubleToLongBits(avgTa) >>> 32) ^ Double.doubleToLongBits(avgTa));
        h *= 1000003;
        h ^= (int) ((Double.doubleToLongBits(temp) >>> 32) ^ Double.doubleToLongBits(temp));
        h *= 1000003;
        h ^= (int) ((Double.doubleToLongBits(vCell) >>> 32) ^ Double.doubleToLongBits(vCell));
        h *= 1000003;
        h ^= (int) ((Double.doubleToLongBits(avgVCell) >>> 32) ^ Double.doubleToLongBits(avgVCell));
        h *= 1000003;
        h ^= (int) ((Double.doubleToLongBits(vfOcv) >>> 32) ^ Double.doubleToLongBits(vfOcv));
        h *= 1000003;
        // The last three int fields are folded in the same way as dPAcc and fStat.
        h ^= rComp0;
        h *= 1000003;
        h ^= tempCo;
        h *= 1000003;
        h ^= evt;
        // Products overflow and wrap around under Java int arithmetic instead of throwing, so the
        // result can be any int, negative ones included.
        return h;
    }

    @Override
    public final String toString() {
        // Produces the class name followed by each field as name=value in declaration order, for
        // example RelaxationData{timestamp=..., dPAcc=3, ...}; the timestamp is printed through
        // Instant.toString in ISO-8601 form, and doubles appear in Double.toString form, so 50
        // prints as 50.0.
        return "RelaxationData{"
                + "timestamp=" + timestamp
                + ", dPAcc=" + dPAcc
                + ", fStat=" + fStat
                + ", fullCapNom=" + fullCapNom
                + ", fullCapRep=" + fullCapRep
                + ", dQAcc=" + dQAcc
                + ", coulombCount=" + coulombCount
                + ", repSoc=" + repSoc
                + ", mixSoc=" + mixSoc
                + ", vfSoc=" + vfSoc
                + ", avgVCellSoc=" + avgVCellSoc
                + ", vCellSoc=" + vCellSoc
                + ", vfOcvSoc=" + vfOcvSoc
                + ", avgTa=" + avgTa
                + ", temp=" + temp
                + ", vCell=" + vCell
                + ", avgVCell=" + avgVCell
                + ", vfOcv=" + vfOcv
                + ", rComp0=" + rComp0
                + ", tempCo=" + tempCo
                + ", evt=" + evt
                + "}";
    }

    public RelaxationData() {
        throw null;
    }
}
