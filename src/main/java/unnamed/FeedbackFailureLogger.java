/*
 * Logging callback that records a feedback failure on the logger it is given. It attaches the
 * stored IllegalStateException as the cause and passes item and weight as the model id and version
 * arguments.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedbackFailureLogger implements Function1 {
    public final IllegalStateException great;
    public final int item;
    public final int weight;

    public FeedbackFailureLogger(IllegalStateException weight, int feature, int category) {
        this.great = weight;
        this.item = feature;
        this.weight = category;
    }

    @Override
    public final Object invoke(Object a) {
        // Returns Unit because a Function1 must produce a result.
        LoggingApi loggerB = (LoggingApi) a;
        ((LoggingApi) loggerB.withCause(this.great).withInjectedLogSite("com/google/android/apps/turbo/genaiservice/service/GenAiServiceProcessorImpl", "processFeedback$<anonymous>$<anonymous>", 221, "GenAiServiceProcessorImpl.kt")).log("processFeedback failed: Configured modelId %d version %d is not found.", this.item, this.weight);
        return Unit.INSTANCE;
    }
}
