/*
 * Runs as the body of a producer coroutine. On first entry it records an event and fails the
 * channel if no session exists; otherwise it builds a summarize request from the prompt text,
 * chains it onto the session's cached config future and suspends until a collector finishes.
 * Generation settings are first set to literals and then overwritten from the shared config
 * accessor. create copies the constructor inputs into a fresh instance and stores the scope, and
 * invoke runs that instance from label 0.
 */
package unnamed;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.ProducerScope;

// Suspend body of `inference` with AiCore: builds a summarization request for
// the prompts, submits it to the summarization service and hands the results
// to the producer scope.
public final class SummarizationInference extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    /**
     * Set only by create; invokeSuspend reads it as the ProducerScope that it closes on failure,
     * publishes through and launches into.
     */
    private Object scope;
    final AiCoreFeatureLoader service;
    final String prompts;
    final String additionalRules;
    final String language;

    public SummarizationInference(AiCoreFeatureLoader service, String prompts,
                                  String language, Continuation continuation) {
        super(2, continuation);
        this.service = service;
        this.prompts = prompts;
        // Always "None" for every instance; it reaches the request only when the feature version
        // is 5 or higher.
        this.additionalRules = "None";
        this.language = language;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SummarizationInference) create((ProducerScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Label is read once up front. 0 means first entry; 1, set just before suspending, means
        // resumption, which skips the whole body and returns Unit after the resumed value passes
        // through throwOnFailure.
        int label = this.label;
        DurationUtils.throwOnFailure(obj);
        if (label == 0) {
            ProducerScope producerScope = (ProducerScope) scope;
            AiCoreFeatureLoader aiCoreFeatureLoader = service;
            // The event is recorded before the readiness check, so it is logged even when
            // inference cannot run.
            InferenceEvent event = new InferenceEvent(7);
            aiCoreFeatureLoader.eventRecorder.record(event);
            if (!aiCoreFeatureLoader.hasSession()) {
                // Closing the producer with an exception ends the channel with that failure, so
                // the consumer gets an error instead of results and nothing else runs.
                producerScope.close(new IllegalStateException("inference with AiCore: Inference service is not ready."));
                return Unit.INSTANCE;
            }
            ResultPublisher resultPublisher = new ResultPublisher(producerScope, aiCoreFeatureLoader);
            Iterable messages = ListUtils.toPromptList(prompts);
            Map additionalRulesAndLanguage;
            Integer version = aiCoreFeatureLoader.featureVersion;
            // A null version counts as below 5. For example, version 4 keeps the empty map, while
            // version 5 sends both additional_rules and language.
            if (version != null && version >= 5) {
                AppUsagePair[] pairs = {
                        new AppUsagePair("additional_rules", additionalRules),
                        new AppUsagePair("language", language)
                };
                additionalRulesAndLanguage = MapsKt.toMap(pairs);
            } else {
                additionalRulesAndLanguage = EmptyMap.INSTANCE;
            }
            InferenceClient summarizationService = aiCoreFeatureLoader.session;
            if (summarizationService == null) {
                // A session that was never set throws UninitializedPropertyAccessException naming
                // summarizationService.
                Intrinsics.throwUninitializedPropertyAccessException("summarizationService");
                summarizationService = null;
            }
            Collection messageItems = new ArrayList(ListUtils.sizeOrDefault(messages));
            for (Object message : messages) {
                // Each prompt string becomes one message item, in the iteration order of the
                // prompt list.
                messageItems.add(new MessageItem((String) message));
            }
            SummarizeRequestBuilder builder = new SummarizeRequestBuilder();
            builder.messages = ImmutableList.copyOf(messageItems);
            // These literal generation values are replaced below by the accessor's config; only
            // bulletPointNum 3 and rngSeed 123 stay as set here.
            builder.setTemperature(0.0f);
            builder.topK(3);
            builder.targetReplyLengthMin(3);
            builder.setTargetReplyLengthMax(256);
            builder.bulletPointNum = 3;
            byte flags = builder.flags;
            builder.rngSeed = 123;
            // 0x30 is bits 16 and 32, which the final check names bulletPointNum and rngSeed. The
            // old flags are read first and ORed back, so bits already set by the setter calls are
            // kept.
            builder.flags = (byte) (flags | 0x30);
            Map map = new HashMap();
            builder.promptArguments = PromptArguments.of(map);
            // Bit 64 is the one the final check reports as overrideRequestKind.
            builder.flags |= 64;
            builder.userProperties = UserProperties.DEFAULT;
            builder.responseCallback = resultPublisher;
            BatteryAdvancedInfoAccessor accessor = BatteryAdvancedInfoAccessor.INSTANCE;
            // The config values override the literals above, so the accessor's config decides the
            // temperature, topK and reply length bounds actually sent.
            builder.setTemperature((float) accessor.getConfig().getTemperature());
            builder.topK((int) accessor.getConfig().getTopK());
            builder.targetReplyLengthMin((int) accessor.getConfig().getTargetReplyLengthMin());
            builder.setTargetReplyLengthMax((int) accessor.getConfig().getTargetReplyLengthMax());
            // With no extra arguments the empty HashMap arguments set above remain, which keeps
            // promptArguments non-null for the check below.
            if (!additionalRulesAndLanguage.isEmpty()) {
                builder.promptArguments = PromptArguments.of(additionalRulesAndLanguage);
            }
            // 127 means all seven bits from 1 to 64 are set. Any missing bit or null field adds
            // its name to the error; for example, flags 125 lack bit 2 and throw "Missing required
            // properties: topK".
            if (builder.flags != 127 || builder.messages == null || builder.promptArguments == null || builder.userProperties == null) {
                StringBuilder stringBuilder = new StringBuilder();
                if (builder.messages == null) {
                    stringBuilder.append(" messages");
                }
                if ((builder.flags & 1) == 0) {
                    stringBuilder.append(" temperature");
                }
                if ((builder.flags & 2) == 0) {
                    stringBuilder.append(" topK");
                }
                if ((builder.flags & 4) == 0) {
                    stringBuilder.append(" targetReplyLengthMin");
                }
                if ((builder.flags & 8) == 0) {
                    stringBuilder.append(" targetReplyLengthMax");
                }
                if ((builder.flags & 16) == 0) {
                    stringBuilder.append(" bulletPointNum");
                }
                if ((builder.flags & 32) == 0) {
                    stringBuilder.append(" rngSeed");
                }
                if (builder.promptArguments == null) {
                    stringBuilder.append(" promptArguments");
                }
                if ((builder.flags & 64) == 0) {
                    stringBuilder.append(" overrideRequestKind");
                }
                if (builder.userProperties == null) {
                    stringBuilder.append(" userProperties");
                }
                throw new IllegalStateException("Missing required properties:".concat(stringBuilder.toString()));
            }
            // responseCallback is not part of the required check, so the publisher is passed
            // through exactly as set above.
            SummarizeRequest summarizeRequest = new SummarizeRequest(builder.messages, builder.temperature, builder.topK, builder.targetReplyLengthMin,
                    builder.targetReplyLengthMax, builder.responseCallback, builder.bulletPointNum, builder.rngSeed,
                    builder.promptArguments, builder.userProperties);
            ClientConfig config = summarizationService.config;
            CacheKey cacheKey = CacheKey.of(config);
            // Under the session lock, the config future is rebuilt only when the cached key
            // differs from the config's current key or no future exists, so requests with the same
            // key reuse one future.
            synchronized (summarizationService.lock) {
                if (!Objects.equals(summarizationService.cachedKey, config.getKey()) || summarizationService.cachedFuture == null) {
                    summarizationService.cachedFuture = FutureUtils.transform(FluentFuture.from(config.getKey()),
                            new ResultTransform(summarizationService, 4), summarizationService.executor);
                }
            }
            FluentFuture cachedFuture = FluentFuture.from(summarizationService.cachedFuture);
            ResultTransform resultTransform = new ResultTransform(summarizationService, 3);
            // The request pipeline runs the cached config future, then the kind 3 transform, then
            // the transform carrying this request, each step on the session's executor.
            ListenableFuture chained = FutureUtils.transform(cachedFuture, resultTransform, summarizationService.executor);
            ListenableFuture future = FutureUtils.transform(chained, new RequestTransform(summarizationService, summarizeRequest, 0),
                    summarizationService.executor);
            // The final future is queued under the config's cache key with the session's timeout.
            summarizationService.config.enqueue(cacheKey, future, summarizationService.options.timeout);
            // A child coroutine of the producer scope is started with the future; as a child, it
            // is cancelled together with that scope.
            Job launch = BuildersKt.launch(producerScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new CoroutineBlock(future, producerScope, null, 11));
            ResultCollector resultCollector = new ResultCollector(service, future, launch, 3);
            // Label must be 1 before the suspending call, so that a later resume takes the
            // finished path instead of rebuilding the request.
            this.label = 1;
            // COROUTINE_SUSPENDED is handed up to the caller; any other result means
            // awaitCompletion finished at once and the body ends with Unit.
            if (ListUtils.awaitCompletion(producerScope, resultCollector, this) == singletons) {
                return singletons;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // Each call builds a fresh instance so every coroutine has its own label and scope; the
        // scope is set after construction because the constructor takes none.
        SummarizationInference summarizationInference = new SummarizationInference(service, prompts, language, continuation);
        summarizationInference.scope = scope;
        return summarizationInference;
    }
}
