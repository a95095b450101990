/*
 * Logging callback with two messages chosen by kind. A nonzero kind logs how many times
 * averageDrainRate exceeds power, and kind zero logs both stored values as a historical baseline.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HighUsageLogAction implements Function1 {
    private final int kind;
    public final double averageDrainRate;
    public final double power;

    public HighUsageLogAction(double averageDrainRate, double power, int kind) {
        this.kind = kind;
        this.averageDrainRate = averageDrainRate;
        this.power = power;
    }

    @Override
    public final Object invoke(Object builder) {
        LoggingApi logger = (LoggingApi) builder;
        logger.getClass();
        LoggingApi recorder;
        // Any nonzero kind takes the ratio branch, not only 1.
        if (kind != 0) {
            recorder = (LoggingApi) logger.withInjectedLogSite(
                    "com/google/android/apps/turbo/genaiservice/prompt/PromptDataProcessorImpl",
                    "calculateHighUsageContext$<anonymous>", 431, "PromptDataProcessorImpl.kt");
            // Double division never throws: 3.0 / 1.5 logs 2.0000, a zero power gives Infinity,
            // and two zeros give NaN.
            double ratio = averageDrainRate / power;
            recorder.log("calculateHighUsageContext: Met usage power and %.4f higher than average", ratio);
        } else {
            recorder = (LoggingApi) logger.withInjectedLogSite(
                    "com/google/android/apps/turbo/genaiservice/prompt/PromptDataProcessorImpl",
                    "calculateHistoricalBaseline$<anonymous>", 496, "PromptDataProcessorImpl.kt");
            // Arguments are passed in field order, averageDrainRate first and then power.
            recorder.log("calculateHistoricalBaseline: Average power: %.4fmah; Average drain rate: %.4fmah/s",
                    averageDrainRate, power);
        }
        return Unit.INSTANCE;
    }
}
