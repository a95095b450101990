/*
 * Logging callback with four messages chosen by kind, each pairing a long amount with a payload
 * whose type depends on that kind. Kinds 0 and 2 log a history window's start and end times
 * formatted in the given zone, kind 1 logs a feature name and byte count when a download starts,
 * and any other kind logs an app's text and uid. The payload is cast inside invoke, so the
 * constructor used and the kind must agree or a ClassCastException follows.
 */
package unnamed;

import java.time.ZoneId;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WindowTimeLogAction implements Function1 {
    private final int kind;
    public final long amount;
    public final Object payload;

    /**
     * Constructor for the time-window kinds, where amount is the time value formatted with this
     * zone.
     */
    public WindowTimeLogAction(long amount, ZoneId payload, int kind) {
        this.kind = kind;
        this.amount = amount;
        this.payload = payload;
    }

    /**
     * General constructor; invoke reads payload as an AiFeature for kind 1 and as an
     * AppUsageDetail for any kind outside 0 to 2.
     */
    public WindowTimeLogAction(Object payload, long amount, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object builder) {
        switch (this.kind) {
            case 1: {
                LoggingApi logger2 = (LoggingApi) builder;
                logger2.getClass();
                LoggingApi recorder2 = (LoggingApi) logger2.withInjectedLogSite("com/google/android/apps/turbo/genaiservice/llmruntimeclient/AiCoreRuntimeClientImpl$downloadAiFeature$<anonymous>",
                        "onDownloadStarted$<anonymous>", 135, "AiCoreRuntimeClientImpl.kt");
                AiFeature aiFeat = (AiFeature) this.payload;
                // %d prints the long byte count in full, so 1048576 logs with no grouping.
                recorder2.log("downloadAiFeature: Started download for feature: %s with %d bytes to download", aiFeat.name, this.amount);
                return Unit.INSTANCE;
            }


            // Kinds 0 and 2 differ only in start versus end wording and log site; both format
            // amount with the stored zone when the log runs.
            case 0:
                LoggingApi logger = (LoggingApi) builder;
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
                // The uid is logged through %d as a long, so 10123 logs as 10123.
                long uid = this.amount;
                recorder.log("calculateAppAdditionalContext: Processing '%s' (uid: %d)", nonEmptyText, uid);
                return Unit.INSTANCE;
        }
    }
}
