package unnamed;

import java.time.ZoneId;
import kotlin.Unit;

// Unreached part of the R8-merged class WindowTimeLogAction: kinds 0, 2 and the default of invoke,
// which no code in the build makes and which need missing classes, moved here verbatim (in a nested
// class of the bag's name, so that they still parse). This file stays out of the build.
final class WindowTimeLogActionRest {
  static final class WindowTimeLogAction {
    public final Object invoke(Object builder) {
        switch (this.kind) {
            case 0:
                LoggingApi logger = (LoggingApi) builder;
                // getClass() throws NullPointerException on a null builder before any logging.
                logger.getClass();
                ((LoggingApi) logger.withInjectedLogSite("com/google/android/apps/turbo/genaiservice/prompt/PromptDataProcessorImpl",
                        "fetchDatabaseAndResolveHistoricalData$<anonymous>", 208, "PromptDataProcessorImpl.kt"))
                        .log("fetchDatabaseAndResolveHistoricalData: Target window start time at %s", BatterySaverUtils.formatDateTime(this.amount, (ZoneId) this.payload));
                return Unit.INSTANCE;

            case 2:
                LoggingApi logger3 = (LoggingApi) builder;
                logger3.getClass();
                ((LoggingApi) logger3.withInjectedLogSite("com/google/android/apps/turbo/genaiservice/prompt/PromptDataProcessorImpl",
                        "fetchDatabaseAndResolveHistoricalData$<anonymous>", 214, "PromptDataProcessorImpl.kt"))
                        .log("fetchDatabaseAndResolveHistoricalData: Target window end time at %s", BatterySaverUtils.formatDateTime(this.amount, (ZoneId) this.payload));
                return Unit.INSTANCE;

            default:
                LoggingApi logger4 = (LoggingApi) builder;
                logger4.getClass();
                LoggingApi recorder = (LoggingApi) logger4.withInjectedLogSite("com/google/android/apps/turbo/genaiservice/prompt/PromptDataProcessorImpl",
                        "calculateAppAdditionalContext$<anonymous>", 325, "PromptDataProcessorImpl.kt");
                String nonEmptyText = BatterySaverUtils.getNonEmptyText((AppUsageDetail) this.payload);
                long uid = this.amount;
                recorder.log("calculateAppAdditionalContext: Processing '%s' (uid: %d)", nonEmptyText, uid);
                return Unit.INSTANCE;
        }
    }
  }
}
