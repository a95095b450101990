/*
 * An immutable record of one relaxation sample: a timestamp plus integer and double readings. It
 * has value equality, a hash built from the same fields, and a labelled string. Its flags word is
 * tested bit by bit, where values 64, 128 and 512 decide which relaxation types
 * supportsRelaxationType accepts.
 */
package unnamed;

import java.time.Instant;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class RelaxationPoint {
    public final int dpAcc;
    public final double dqAcc;
    public final int event;
    /**
     * A bit field read by the flag tests, and labelled fStat in toString.
     */
    public final int flags;
    public final double fullCapNominal;
    public final double fullCapReported;
    public final Instant timestamp;
    public final double coulombCount;
    public final double reportedSoc;
    public final double mixSoc;
    public final double vfSoc;
    public final double avgVCellSoc;
    public final double vCellSoc;
    public final double vfOcvSoc;
    public final double avgTa;
    public final double temperature;
    public final double vCell;
    public final double avgVCell;
    public final double vfOcv;
    public final int rComp0;
    public final int tempCo;

    /**
     * The parameter order differs from the field order: timestamp comes first and event last. Most
     * parameters are double, so a misplaced argument still compiles but lands in the wrong field.
     */
    public RelaxationPoint(Instant timestamp, int dpAcc, int flags, double fullCapNominal, double fullCapReported, double dqAcc, double coulombCount, double reportedSoc, double mixSoc, double vfSoc, double avgVCellSoc, double vCellSoc, double vfOcvSoc, double avgTa, double temperature, double vCell, double avgVCell, double vfOcv, int rComp0, int tempCo, int event) {
        this.timestamp = timestamp;
        this.dpAcc = dpAcc;
        this.flags = flags;
        this.fullCapNominal = fullCapNominal;
        this.fullCapReported = fullCapReported;
        this.dqAcc = dqAcc;
        this.coulombCount = coulombCount;
        this.reportedSoc = reportedSoc;
        this.mixSoc = mixSoc;
        this.vfSoc = vfSoc;
        this.avgVCellSoc = avgVCellSoc;
        this.vCellSoc = vCellSoc;
        this.vfOcvSoc = vfOcvSoc;
        this.avgTa = avgTa;
        this.temperature = temperature;
        this.vCell = vCell;
        this.avgVCell = avgVCell;
        this.vfOcv = vfOcv;
        this.rComp0 = rComp0;
        this.tempCo = tempCo;
        this.event = event;
    }

    /**
     * This tests the bit with value 128. For example, flags 0xC0 give true and 0x40 give false.
     */
    public final boolean isFlag80Set() {
        return (this.flags & 128) == 128;
    }

    /**
     * The name is upper-cased with Locale.ROOT, so the match ignores case in any default locale.
     * RELDT needs bit 512, 64 or 128, RELDT2 needs 64 or 128, and FQ needs 128. ALL always passes,
     * any other name gives false, and null throws. For example, flags 512 pass RELDT but not
     * RELDT2.
     */
    public final boolean supportsRelaxationType(String str) {
        switch (str.toUpperCase(Locale.ROOT)) {
            case "RELDT":
                // A break here falls through to the shared return true after the switch.
                if ((this.flags & 512) == 512 || isFlag40Set() || isFlag80Set()) {
                    break;
                }
                return false;
            case "RELDT2":
                if (isFlag40Set() || isFlag80Set()) {
                    break;
                }
                return false;
            case "FQ":
                return isFlag80Set();
            case "ALL":
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * This tests the bit with value 64. Flags 0x40 or 0xC0 give true.
     */
    public final boolean isFlag40Set() {
        return (this.flags & 64) == 64;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelaxationPoint)) {
            return false;
        }
        RelaxationPoint relaxationPoint = (RelaxationPoint) other;
        // Intrinsics.areEqual allows a null timestamp. Double.compare treats NaN as equal to NaN
        // and 0.0 as different from -0.0.
        if (!Intrinsics.areEqual(this.timestamp, relaxationPoint.timestamp) || this.dpAcc != relaxationPoint.dpAcc || this.flags != relaxationPoint.flags || Double.compare(this.fullCapNominal, relaxationPoint.fullCapNominal) != 0 || Double.compare(this.fullCapReported, relaxationPoint.fullCapReported) != 0 || Double.compare(this.dqAcc, relaxationPoint.dqAcc) != 0 || Double.compare(this.coulombCount, relaxationPoint.coulombCount) != 0 || Double.compare(this.reportedSoc, relaxationPoint.reportedSoc) != 0 || Double.compare(this.mixSoc, relaxationPoint.mixSoc) != 0 || Double.compare(this.vfSoc, relaxationPoint.vfSoc) != 0 || Double.compare(this.avgVCellSoc, relaxationPoint.avgVCellSoc) != 0 || Double.compare(this.vCellSoc, relaxationPoint.vCellSoc) != 0 || Double.compare(this.vfOcvSoc, relaxationPoint.vfOcvSoc) != 0 || Double.compare(this.avgTa, relaxationPoint.avgTa) != 0 || Double.compare(this.temperature, relaxationPoint.temperature) != 0 || Double.compare(this.vCell, relaxationPoint.vCell) != 0 || Double.compare(this.avgVCell, relaxationPoint.avgVCell) != 0 || Double.compare(this.vfOcv, relaxationPoint.vfOcv) != 0 || this.rComp0 != relaxationPoint.rComp0 || this.tempCo != relaxationPoint.tempCo || this.event != relaxationPoint.event) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null timestamp makes this throw NullPointerException.
        int result = this.timestamp.hashCode();
        // Fields are folded in the same order equals compares them, multiplying by 31 at each
        // step.
        result = result * 31 + this.dpAcc;
        result = result * 31 + this.flags;
        result = result * 31 + Utils.hashDouble(this.fullCapNominal);
        result = result * 31 + Utils.hashDouble(this.fullCapReported);
        result = result * 31 + Utils.hashDouble(this.dqAcc);
        result = result * 31 + Utils.hashDouble(this.coulombCount);
        result = result * 31 + Utils.hashDouble(this.reportedSoc);
        result = result * 31 + Utils.hashDouble(this.mixSoc);
        result = result * 31 + Utils.hashDouble(this.vfSoc);
        result = result * 31 + Utils.hashDouble(this.avgVCellSoc);
        result = result * 31 + Utils.hashDouble(this.vCellSoc);
        result = result * 31 + Utils.hashDouble(this.vfOcvSoc);
        result = result * 31 + Utils.hashDouble(this.avgTa);
        result = result * 31 + Utils.hashDouble(this.temperature);
        result = result * 31 + Utils.hashDouble(this.vCell);
        result = result * 31 + Utils.hashDouble(this.avgVCell);
        result = result * 31 + Utils.hashDouble(this.vfOcv);
        result = result * 31 + this.rComp0;
        result = result * 31 + this.tempCo;
        return result * 31 + this.event;
    }

    @Override
    public final String toString() {
        // Several labels differ from the field names (dPAcc, fStat, fullCapNom, repSoc, temp,
        // evt), so logs show these labels rather than the fields.
        return "RelaxationPoint(timestamp=" + this.timestamp + ", dPAcc=" + this.dpAcc + ", fStat=" + this.flags + ", fullCapNom=" + this.fullCapNominal + ", fullCapRep=" + this.fullCapReported + ", dQAcc=" + this.dqAcc + ", coulombCount=" + this.coulombCount + ", repSoc=" + this.reportedSoc + ", mixSoc=" + this.mixSoc + ", vfSoc=" + this.vfSoc + ", avgVCellSoc=" + this.avgVCellSoc + ", vCellSoc=" + this.vCellSoc + ", vfOcvSoc=" + this.vfOcvSoc + ", avgTa=" + this.avgTa + ", temp=" + this.temperature + ", vCell=" + this.vCell + ", avgVCell=" + this.avgVCell + ", vfOcv=" + this.vfOcv + ", rComp0=" + this.rComp0 + ", tempCo=" + this.tempCo + ", evt=" + this.event + ")";
    }
}
