/*
 * Logging callback that, when invoked with a logging api, writes one line with the app name and
 * consumption percentage captured at construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AppConsumptionLogAction implements Function1 {
    public final String appName;
    public final double consumptionPercentage;

    public AppConsumptionLogAction(String appName, double consumptionPercentage) {
        this.appName = appName;
        this.consumptionPercentage = consumptionPercentage;
    }

    @Override
    public final Object invoke(Object builder) {
        // The argument must be a LoggingApi; getClass() throws NullPointerException on a null
        // builder before any log site is attached.
        LoggingApi logger = (LoggingApi) builder;
        logger.getClass();
        LoggingApi recorder = (LoggingApi) logger.withInjectedLogSite(
                "com/google/android/apps/turbo/genaiservice/prompt/PromptDataProcessorImpl",
                "getTopAppConsumptionData$<anonymous>$<anonymous>",
                288,
                "PromptDataProcessorImpl.kt"
        );
        // %s prints the double in its default string form, so 12.5 logs as 12.5 rather than with a
        // fixed number of decimals.
        recorder.log("this.appName=%s, this.consumptionPercentage=%s", this.appName, this.consumptionPercentage);
        return Unit.INSTANCE;
    }
}
