/*
 * Logging callback whose kind, fixed at construction, picks one of five messages about a single
 * battery figure. Kind 0 logs a drain rate, 1 a consumption percentage, 2 a background consumption
 * percentage, 3 a background consumption ratio, and any other value an app's consumed percentage.
 * Each branch checks the builder, passes its own fixed method name and line to
 * withInjectedLogSite, formats the stored value and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BatteryLogAction implements Function1 {
    /**
     * Selector for invoke's switch; values outside 0 to 3, including negatives, reach the default
     * branch.
     */
    private final int kind;
    public final double value;

    public BatteryLogAction(double value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object builder) {
        String str;
        int line;
        switch (this.kind) {
            // %.4f rounds to four decimals, so a rate of 0.012345 logs as 0.0123mah/s.
            case 0: {
                LoggingApi logger = (LoggingApi) builder;
                logger.getClass();
                str = "com/google/android/apps/turbo/genaiservice/prompt/PromptDataProcessorImpl";
                line = 459;
                ((LoggingApi) logger.withInjectedLogSite(str, "calculateHighDrainContext$<anonymous>", line, "PromptDataProcessorImpl.kt"))
                        .log("calculateHighDrainContext: target app's drain rate: %.4fmah/s", this.value);
                return Unit.INSTANCE;
            }
            // %f gives six decimals and %% prints a literal percent sign, so 12.5 logs as
            // 12.500000%.
            case 1: {
                LoggingApi logger = (LoggingApi) builder;
                logger.getClass();
                str = "com/google/android/apps/turbo/genaiservice/prompt/PromptDataProcessorImpl";
                line = 104;
                ((LoggingApi) logger.withInjectedLogSite(str, "process$<anonymous>", line, "PromptDataProcessorImpl.kt"))
                        .log("Consumption percentage: %f%%", this.value);
                return Unit.INSTANCE;
            }
            // The value is read as a percentage here, so 3.25 logs as 3.2500% percent(s) of
            // battery in background.
            case 2: {
                LoggingApi logger = (LoggingApi) builder;
                logger.getClass();
                str = "com/google/android/apps/turbo/genaiservice/prompt/PromptDataProcessorImpl";
                line = 390;
                ((LoggingApi) logger.withInjectedLogSite(str, "calculateHighBackgroundContext$<anonymous>", line, "PromptDataProcessorImpl.kt"))
                        .log("calculateHighBackgroundContext: Consumed %.4f%% percent(s) of battery in background", this.value);
                return Unit.INSTANCE;
            }
            // The value is a ratio rather than a percentage, so no percent sign follows it; 0.5
            // logs as 0.5000.
            case 3: {
                LoggingApi logger = (LoggingApi) builder;
                logger.getClass();
                str = "com/google/android/apps/turbo/genaiservice/prompt/PromptDataProcessorImpl";
                line = 397;
                ((LoggingApi) logger.withInjectedLogSite(str, "calculateHighBackgroundContext$<anonymous>", line, "PromptDataProcessorImpl.kt"))
                        .log("calculateHighBackgroundContext: Background consumption ratio is %.4f", this.value);
                return Unit.INSTANCE;
            }
            // Every kind other than 0 to 3 lands here and logs the value as an app's consumed
            // percentage with four decimals.
            default: {
                LoggingApi logger = (LoggingApi) builder;
                logger.getClass();
                str = "com/google/android/apps/turbo/genaiservice/prompt/PromptDataProcessorImpl";
                line = 346;
                ((LoggingApi) logger.withInjectedLogSite(str, "calculateAppAdditionalContext$<anonymous>", line, "PromptDataProcessorImpl.kt"))
                        .log("calculateAppAdditionalContext: Consumed %.4f%% percent(s) of battery", this.value);
                return Unit.INSTANCE;
            }
        }
    }
}
