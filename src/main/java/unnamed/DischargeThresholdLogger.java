/*
 * Logging callback for TruncateLastBulletRule. It writes the discharge figures and the three
 * configured thresholds as one message and returns Unit. TruncateLastBulletRule builds one with
 * its measured values and hands it to its event log.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DischargeThresholdLogger implements Function1 {
    public final double consumptionThreshold;
    public final double dischargingHours;
    /**
     * Percent per hour: totalDrop divided by dischargingHours, or 0 when the duration is not
     * positive.
     */
    public final double drainRate;
    public final double drainRateThreshold;
    public final double lowDropThreshold;
    public final double totalDrop;

    /**
     * Parameters come in measured-then-threshold order: drop, hours, rate, then consumption,
     * low-drop and drain-rate thresholds.
     */
    public DischargeThresholdLogger(double totalDrop, double dischargingHours, double drainRate, double consumptionThreshold, double lowDropThreshold, double drainRateThreshold) {
        this.totalDrop = totalDrop;
        this.dischargingHours = dischargingHours;
        this.drainRate = drainRate;
        this.consumptionThreshold = consumptionThreshold;
        this.lowDropThreshold = lowDropThreshold;
        this.drainRateThreshold = drainRateThreshold;
    }

    @Override
    public final Object invoke(Object obj) {
        LoggingApi logApi = (LoggingApi) obj;
        // Null check: a null LoggingApi throws NullPointerException.
        logApi.getClass();
        ((LoggingApi) logApi.withInjectedLogSite("com/google/android/apps/turbo/genaiservice/service/postprocessing/TruncateLastBulletRule", "process$<anonymous>", 42, "TruncateLastBulletRule.kt")).log("TruncateLastBulletRule: totalDrop=%.2f%%, dischargingHours=%.2fh, drainRate=%.2f%%/h. Thresholds: consumption=%.2f%%, lowDrop=%.2f%%, drainRate=%.2f%%/h", this.totalDrop, this.dischargingHours, this.drainRate, this.consumptionThreshold, this.lowDropThreshold, this.drainRateThreshold);
        return Unit.INSTANCE;
    }
}
