/*
 * Wraps one of several actions as a Function1 chosen by caseIndex: most cases write a single log
 * message through the LoggingApi passed to invoke, and case 18 maps a regex match to an app name.
 * Each logging case tags the record with a fixed log site, formats a value taken from captured,
 * and returns Unit.INSTANCE. The type of captured depends on the case: FeatureStatus, List,
 * LocalDate, Ref.ObjectRef, MessageBuilder or Throwable. Indices with no case, such as 1 and 8,
 * throw IllegalArgumentException when invoked.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.apps.turbo.deadline.library.DeadlineUpdateJobService;

import java.time.LocalDate;

import java.util.List;
import java.util.Map;
import java.util.regex.MatchResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class DispatchLambda implements Function1 {

    /**
     * Read only inside invoke, with a type set by caseIndex. A mismatched value therefore surfaces
     * as ClassCastException at invoke time, not when the lambda is built.
     */
    public final Object captured;
    /**
     * Fixed per instance; picks which case invoke runs, from 0 to 18.
     */
    private final int caseIndex;

    public DispatchLambda(Object captured, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean connected = true;
        switch (caseIndex) {
            case 0:
                {
                    LoggingApi api = (LoggingApi) obj;
                    // getClass() throws NullPointerException on a null api, so nothing is logged
                    // for it.
                    api.getClass();
                    LoggingApi record = (LoggingApi) api.withInjectedLogSite("com/google/android/apps/turbo/genaiservice/llmruntimeclient/AiCoreRuntimeClientImpl",
                            "getAiFeature$<anonymous>", 200, "AiCoreRuntimeClientImpl.kt");
                    FeatureStatus status = (FeatureStatus) this.captured;
                    record.log("getAiFeature: Success to get feature '%s' with version %d", status.name, status.version);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Logs a cancelled download with the feature name only, unlike case 0, which
                    // also logs the version.
                    LoggingApi api = (LoggingApi) obj;
                    api.getClass();
                    ((LoggingApi) api.withInjectedLogSite("com/google/android/apps/turbo/genaiservice/llmruntimeclient/AiCoreRuntimeClientImpl",
                            "downloadAiFeature$<anonymous>", 167, "AiCoreRuntimeClientImpl.kt"))
                            .log("downloadAiFeature: Cancelled download for feature: %s", ((FeatureStatus) this.captured).name);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // AnomalyListener builds this case in onStatusChanged, so the status changes
                    // it receives are logged with this completed-download message.
                    LoggingApi api = (LoggingApi) obj;
                    api.getClass();
                    ((LoggingApi) api.withInjectedLogSite("com/google/android/apps/turbo/genaiservice/llmruntimeclient/AiCoreRuntimeClientImpl$downloadAiFeature$<anonymous>",
                            "onDownloadCompleted$<anonymous>", 114, "AiCoreRuntimeClientImpl.kt"))
                            .log("downloadAiFeature: Completed download for feature: %s", ((FeatureStatus) this.captured).name);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // Only the size of the captured list goes into the message, not its elements.
                    // A null list throws NullPointerException at size().
                    LoggingApi api = (LoggingApi) obj;
                    api.getClass();
                    ((LoggingApi) api.withInjectedLogSite("com/google/android/apps/turbo/genaiservice/prompt/PromptDataProcessorImpl",
                            "fetchDatabaseAndResolveHistoricalData$<anonymous>", 202, "PromptDataProcessorImpl.kt"))
                            .log("fetchDatabaseAndResolveHistoricalData: Queried %d slots from database",
                            ((List) this.captured).size());
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // String.valueOf turns a null captured value into the text "null" rather than
                    // throwing.
                    LoggingApi api = (LoggingApi) obj;
                    api.getClass();
                    ((LoggingApi) api.withInjectedLogSite("com/google/android/apps/turbo/genaiservice/prompt/PromptDataProcessorImpl",
                            "process$<anonymous>", 52, "PromptDataProcessorImpl.kt"))
                            .log("Target date: %s", String.valueOf(this.captured));
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    // Unlike case 5, captured must be a non-null LocalDate, since toString() on
                    // null throws NullPointerException.
                    LoggingApi api = (LoggingApi) obj;
                    api.getClass();
                    ((LoggingApi) api.withInjectedLogSite("com/google/android/apps/turbo/genaiservice/prompt/PromptDataProcessorImpl",
                            "process$<anonymous>", 55, "PromptDataProcessorImpl.kt"))
                            .log("Current date: %s", ((LocalDate) this.captured).toString());
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    // captured is passed to the message as is, without a cast.
                    LoggingApi api = (LoggingApi) obj;
                    api.getClass();
                    ((LoggingApi) api.withInjectedLogSite("com/google/android/apps/turbo/genaiservice/prompt/PromptDataProcessorImpl",
                            "process$<anonymous>", 128, "PromptDataProcessorImpl.kt"))
                            .log("Historical average consumption percentage: %f%%", this.captured);
                    return Unit.INSTANCE;
                }
            // Cases 9 to 17 call the api without the getClass() null check. An ObjectRef's element
            // is read when invoke runs, so the message shows what the shared reference holds then,
            // not when this lambda was built.
            case 9:
                ((LoggingApi) ((LoggingApi) obj)
                        .withInjectedLogSite("com/google/android/apps/turbo/genaiservice/service/GenAiServiceProcessorImpl",
                        "launchInferenceJob$<anonymous>$<anonymous>", 330, "GenAiServiceProcessorImpl.kt"))
                        .log("launchInferenceJob: Constructed prompt:\n%s", ((Ref.ObjectRef) this.captured).element);
                return Unit.INSTANCE;
            // The latency is read from the InsightProto in the builder's message field. Case 14
            // reads generationElapsedMs the same way.
            case 10:
                ((LoggingApi) ((LoggingApi) obj)
                        .withInjectedLogSite("com/google/android/apps/turbo/genaiservice/service/GenAiServiceProcessorImpl",
                        "launchInferenceJob$<anonymous>$<anonymous>", 333, "GenAiServiceProcessorImpl.kt"))
                        .log("launchInferenceJob: Prompt construction latency:\n%d", ((InsightProto) ((MessageBuilder) this.captured).message).promptElapsedMs);
                return Unit.INSTANCE;
            // Logs the model version name held in the ObjectRef; case 12 logs the failure to fetch
            // it.
            case 11:
                ((LoggingApi) ((LoggingApi) obj)
                        .withInjectedLogSite("com/google/android/apps/turbo/genaiservice/service/GenAiServiceProcessorImpl",
                        "launchInferenceJob$<anonymous>$<anonymous>", 347, "GenAiServiceProcessorImpl.kt"))
                        .log("launchInferenceJob: Model version name: %s", ((Ref.ObjectRef) this.captured).element);
                return Unit.INSTANCE;
            // withCause attaches the captured Throwable before the log site is set, so the record
            // carries the failure. Case 17 does the same.
            case 12:
                ((LoggingApi) ((LoggingApi) obj).withCause((Throwable) this.captured)
                        .withInjectedLogSite("com/google/android/apps/turbo/genaiservice/service/GenAiServiceProcessorImpl",
                        "launchInferenceJob$<anonymous>$<anonymous>", 349, "GenAiServiceProcessorImpl.kt"))
                        .log("launchInferenceJob: Failed to fetch model version.");
                return Unit.INSTANCE;
            // captured goes into the message uncast, as in case 7.
            case 13:
                ((LoggingApi) ((LoggingApi) obj)
                        .withInjectedLogSite("com/google/android/apps/turbo/genaiservice/service/GenAiServiceProcessorImpl",
                        "launchInferenceJob$<anonymous>$<anonymous>", 365, "GenAiServiceProcessorImpl.kt"))
                        .log("launchInferenceJob: Anonymized model output:\n%s", this.captured);
                return Unit.INSTANCE;
            case 14:
                ((LoggingApi) ((LoggingApi) obj)
                        .withInjectedLogSite("com/google/android/apps/turbo/genaiservice/service/GenAiServiceProcessorImpl",
                        "launchInferenceJob$<anonymous>$<anonymous>", 368, "GenAiServiceProcessorImpl.kt"))
                        .log("launchInferenceJob: Model inference latency:\n%d", ((InsightProto) ((MessageBuilder) this.captured).message).generationElapsedMs);
                return Unit.INSTANCE;
            // captured is passed uncast, as in cases 7 and 13.
            case 15:
                ((LoggingApi) ((LoggingApi) obj)
                        .withInjectedLogSite("com/google/android/apps/turbo/genaiservice/service/GenAiServiceProcessorImpl",
                        "launchInferenceJob$<anonymous>$<anonymous>", 399, "GenAiServiceProcessorImpl.kt"))
                        .log("Inference job cancelled for %s", this.captured);
                return Unit.INSTANCE;
            // Like cases 9 and 11, this reads the ObjectRef's element at invoke time.
            case 16:
                ((LoggingApi) ((LoggingApi) obj)
                        .withInjectedLogSite("com/google/android/apps/turbo/genaiservice/service/GenAiServiceProcessorImpl",
                        "processFeedback$<anonymous>$<anonymous>", 217, "GenAiServiceProcessorImpl.kt"))
                        .log("processFeedback for model %s.", ((Ref.ObjectRef) this.captured).element);
                return Unit.INSTANCE;
            case 18:
                {
                    // The only case that returns a String rather than Unit. The matched text is
                    // looked up in the AppAnonymizer's tokensToApps, and a token with no mapping
                    // comes back unchanged.
                    RegexMatch match = (RegexMatch) obj;
                    match.getClass();
                    String name = ((MatchResult) match.matchResult).group();
                    // group() with no argument returns the whole match, which is the lookup key;
                    // getClass() rejects a null result.
                    name.getClass();
                    AppIdentity label = ((AppAnonymizer) this.captured).tokensToApps.get(name);
                    if (label != null) {
                        // The app's label wins over its package name when both are set.
                        name = label.packageName;
                        // Example: package "com.mail" with label "" gives "com.mail". Both empty
                        // gives "UnknownApp". A label of "Inbox" gives "Inbox" whatever the
                        // package.
                        if (name.length() == 0) {
                            name = label.label;
                            if (name.length() == 0) {
                                name = "UnknownApp";
                            }
                        } else {
                            String displayName = label.label;
                            if (displayName.length() != 0) {
                                name = displayName;
                            }
                        }
                        // A work-profile app gets "work " before whichever name was chosen, so an
                        // unnamed one becomes "work UnknownApp".
                        if (label.workProfile) {
                            return "work ".concat(name);
                        }
                    }
                    return name;
                }
            // Placed after case 18 but matched by value, so its position in the switch does not
            // change which index reaches it.
            case 17:
                ((LoggingApi) ((LoggingApi) obj).withCause((Throwable) this.captured)
                        .withInjectedLogSite("com/google/android/apps/turbo/genaiservice/service/GenAiServiceProcessorImpl",
                        "processFeedback$<anonymous>$<anonymous>", 228, "GenAiServiceProcessorImpl.kt"))
                        .log("processFeedback failed.");
                return Unit.INSTANCE;
        }
        // Reached for 1, 8 and any index outside 0 to 18, because every case above returns.
        throw new IllegalArgumentException("Unknown kind " + caseIndex);
    }
}
