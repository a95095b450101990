/*
 * Logging callback recording that an app was left out of the top consumption list, with its shared
 * and capacity percentages, when invoked with a logging api.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoredAppLogAction implements Function1 {
    public final AppUsageDetail app;
    public final double sharedPercentage;
    public final double capacityPercentage;

    public IgnoredAppLogAction(AppUsageDetail app, double sharedPercentage, double capacityPercentage) {
        this.app = app;
        this.sharedPercentage = sharedPercentage;
        this.capacityPercentage = capacityPercentage;
    }

    @Override
    public final Object invoke(Object builder) {
        LoggingApi logger = (LoggingApi) builder;
        logger.getClass();
        LoggingApi recorder = (LoggingApi) logger.withInjectedLogSite(
                "com/google/android/apps/turbo/genaiservice/prompt/PromptDataProcessorImpl",
                "getTopAppConsumptionData$<anonymous>$<anonymous>",
                268,
                "PromptDataProcessorImpl.kt"
        );
        // The app's text is taken from the captured usage detail when the log runs, not at
        // construction.
        String nonEmptyText = BatterySaverUtils.getNonEmptyText(app);
        double capacityPercent = capacityPercentage;
        double sharedPercent = sharedPercentage;
        // The format takes shared before capacity, the same order as the constructor parameters;
        // %.3f rounds, so 0.04567 prints as 0.046.
        recorder.log(
                "getTopAppConsumptionData: Ignored app %s (shared: %.3f%%, capacity: %.3f%%) due to not meeting minimum requirements",
                nonEmptyText,
                sharedPercent,
                capacityPercent
        );
        return Unit.INSTANCE;
    }
}
