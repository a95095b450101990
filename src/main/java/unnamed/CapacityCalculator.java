/*
 * Reads voltage and state-of-charge values from a RelaxationPoint according to
 * params.voltageSource, which may be "VCELL", "VFOCV" or "AVGVCELL". Any other value logs a
 * warning and falls back to the VFOCV fields. slope divides the change in coulomb count between
 * two points by the change in state of charge.
 */
package unnamed;

public final class CapacityCalculator {

    public static final GoogleLogger LOG = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/deadline/library/CapacityCalculator");
    public final ChargeParams params;

    public CapacityCalculator(ChargeParams chargeParams) {
        this.params = chargeParams;
    }

    public final double getSoc(RelaxationPoint point) {
        double soc_candidate;
        double soc;
        RelaxationPoint relaxationPoint = point;

        // Throws NullPointerException for a null point. A null voltageSource also throws, at
        // hashCode below.
        relaxationPoint.getClass();
        String attr = this.params.voltageSource;
        // The switch matches on hash code and then confirms with equals. If the hash matches but
        // the text does not, control falls through to the later checks and finally to the VFOCV
        // default.
        switch (attr.hashCode()) {
            case 81487544:
                if (attr.equals("VCELL")) {
                    soc_candidate = relaxationPoint.vCellSoc;
                    break;
                }
                // fall through
            case 81586258:
                if (attr.equals("VFOCV")) {
                    soc_candidate = relaxationPoint.vfOcvSoc;
                    break;
                }
                // fall through
            case -1551382714:
                if (attr.equals("AVGVCELL")) {
                    soc_candidate = relaxationPoint.avgVCellSoc;
                    break;
                }
                // fall through
            default:
                ((LoggingApi) LOG.atWarning().withInjectedLogSite("com/google/android/apps/turbo/deadline/library/CapacityCalculator", "getSoc", 46, "CapacityCalculator.kt")).log("Skip: Wrong voltage source %s fallback to VFOCV", attr);
                soc_candidate = relaxationPoint.vfOcvSoc;
        }
        // Converts a percentage to a fraction, so 80 becomes 0.8.
        soc = soc_candidate / 100;
        return soc;
    }

    public final double getVoltage(RelaxationPoint point) {

        point.getClass();
        String attr = this.params.voltageSource;
        switch (attr.hashCode()) {
            case 81487544:
                if (attr.equals("VCELL")) {
                    return point.vCell;
                }
                break;
            case 81586258:
                if (attr.equals("VFOCV")) {
                    return point.vfOcv;
                }
                break;
            case -1551382714:
                if (attr.equals("AVGVCELL")) {
                    return point.avgVCell;
                }
                break;
        }
        ((LoggingApi) LOG.atWarning().withInjectedLogSite("com/google/android/apps/turbo/deadline/library/CapacityCalculator", "getVoltage", 35, "CapacityCalculator.kt")).log("Skip: Wrong voltage source %s fallback to VFOCV", attr);
        return point.vfOcv;
    }

    public final double slope(RelaxationPoint first, RelaxationPoint second) {

        double d = second.coulombCount  - first.coulombCount;
        double soc = getSoc(first);

        double deltaSoc = getSoc(second) - soc;
        // Example: the count goes from 1000 to 3000 while the state of charge goes from 0.2 to
        // 0.6, giving 2000 / 0.4 = 5000. Two points with equal state of charge divide by zero in
        // double arithmetic, which gives an infinity or NaN.
        return d / deltaSoc;
    }
}
