/*
 * Logging callback that records one boolean decision and returns Unit. The message depends on
 * kind: 0 logs whether top apps are present, 1 logs whether multiple dates were seen, and any
 * other value logs whether the thresholds were met. TruncateLastBulletRule uses kinds 0 and 2.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RuleDecisionLogger implements Function1 {
    public final boolean flag;
    /**
     * Picks the message; values other than 0 and 1 all take the default branch.
     */
    private final int kind;

    public RuleDecisionLogger(boolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must be a LoggingApi. A null argument fails here with a
                // NullPointerException.
                LoggingApi logApi = (LoggingApi) obj;
                logApi.getClass();
                ((LoggingApi) logApi.withInjectedLogSite("com/google/android/apps/turbo/genaiservice/service/postprocessing/TruncateLastBulletRule", "process$<anonymous>", 25, "TruncateLastBulletRule.kt")).log("TruncateLastBulletRule: hasTopApps=%b", this.flag);
                return Unit.INSTANCE;
            case 1:
                LoggingApi logApi2 = (LoggingApi) obj;
                // Null check on the logging API.
                logApi2.getClass();
                ((LoggingApi) logApi2.withInjectedLogSite("com/google/android/apps/turbo/genaiservice/prompt/PromptDataProcessorImpl", "process$<anonymous>", 85, "PromptDataProcessorImpl.kt")).log("Is multiple dates: %s", this.flag);
                return Unit.INSTANCE;
            default:
                LoggingApi logApi3 = (LoggingApi) obj;
                // Same null check for the default branch.
                logApi3.getClass();
                ((LoggingApi) logApi3.withInjectedLogSite("com/google/android/apps/turbo/genaiservice/service/postprocessing/TruncateLastBulletRule", "process$<anonymous>", 59, "TruncateLastBulletRule.kt")).log("TruncateLastBulletRule: meetsThresholds=%b", this.flag);
                return Unit.INSTANCE;
        }
    }
}
