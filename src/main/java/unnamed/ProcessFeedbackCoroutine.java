/*
 * Suspend lambda that gets the feature key for the configured model, sends feedback with it, and
 * then builds an AnalysisProto from the analysis details, reporting it when logging is enabled. It
 * runs as a state machine on label. State 0 logs an event and calls scheduler.getFeatureKey, state
 * 1 resumes with the key, and any later state resumes after clock.sendFeedback. A failed key
 * lookup is logged but does not stop the run: feedback is still sent with a null key, and the
 * summary becomes empty. L$0 holds the ObjectRef carrying the key across both suspensions.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

public final class ProcessFeedbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * I$0 and I$1 keep the model id and version across the key lookup, so the not-found log can
     * still name them after resuming.
     */
    int I$0;
    int I$1;
    /**
     * L$1 is a second reference to the same ObjectRef during the first suspension; it is cleared
     * before the second.
     */
    Object L$0;
    Object L$1;
    int label;
    final GenAiInsightProcessor this$0;
    final ProtoAnalysisDetails analysisDetails;

    public ProcessFeedbackCoroutine(GenAiInsightProcessor elementSpecs, ProtoAnalysisDetails gravitation, Continuation delegate) {
        super(2, delegate);
        this.this$0 = elementSpecs;
        this.analysisDetails = gravitation;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        return ((ProcessFeedbackCoroutine) create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The sentinel a suspend call returns when it has suspended. Passing it back up hands
        // control to the caller until the coroutine resumes.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // Used when mapLevel returns 0.
        int defaultLevel = 1;
        Object resolveWithLink;
        // The labeled blocks act as jumps. Breaking feedbackSent skips to building the analysis,
        // keyHandled skips to sending feedback, and notFoundFailure or otherFailure skip to their
        // failure logging.
        feedbackSent: {
            keyHandled: {
                int surfaceModelVersion;
                int surfaceModelId;
                IllegalStateException notFound;
                notFoundFailure: {
                    Exception failure;
                    otherFailure: {
                        Object keyRef;
                        if (i != 0) {
                            if (i != 1) {
                                // Any label other than 0 or 1 means sendFeedback has already
                                // finished. Its failure is rethrown here and is not caught.
                                resolveWithLink = this.L$0;
                                DurationUtils.throwOnFailure(obj);
                                break feedbackSent;
                            }
                            // Resuming after getFeatureKey: restores the id, version and ObjectRef
                            // that were saved before suspending.
                            surfaceModelVersion = this.I$1;
                            surfaceModelId = this.I$0;
                            keyRef = this.L$1;
                            resolveWithLink = this.L$0;
                            try {
                                // A failed lookup arrives as a failure result and is rethrown
                                // here, so it reaches the same catch clauses as a throw from the
                                // direct call.
                                DurationUtils.throwOnFailure(obj);
                            } catch (IllegalStateException e) {
                                notFound = e;
                                break notFoundFailure;
                            } catch (Exception e) {
                                failure = e;
                                break otherFailure;
                            }
                        } else {
                            DurationUtils.throwOnFailure(obj);
                            GenAiInsightProcessor genAiServiceProcessorImpl = this.this$0;
                            DatabaseTask2 startLog = new DatabaseTask2(12);
                            genAiServiceProcessorImpl.eventLog.logEvent(startLog);
                            // Narrowing casts to int: a value outside int range wraps around
                            // instead of failing.
                            surfaceModelId = (int) BatteryAdvancedInfoAccessor.getBatteryUsageSummaryAicoreFeatureId();
                            surfaceModelVersion = (int) BatteryAdvancedInfoAccessor.getBatteryUsageSummaryAicoreModelVersion();
                            keyRef = new Ref.ObjectRef();
                            try {
                                // Everything needed after the resume is saved into fields, and
                                // label is set to 1, before the call, so a resume enters the
                                // second branch.
                                AiCoreFeatureLoader avmHelper = genAiServiceProcessorImpl.scheduler;
                                this.L$0 = keyRef;
                                this.L$1 = keyRef;
                                this.I$0 = surfaceModelId;
                                this.I$1 = surfaceModelVersion;
                                this.label = 1;
                                obj = avmHelper.getFeatureKey(surfaceModelId, surfaceModelVersion, this);
                            } catch (IllegalStateException e) {
                                notFound = e;
                                resolveWithLink = keyRef;
                                break notFoundFailure;
                            } catch (Exception e) {
                                failure = e;
                                resolveWithLink = keyRef;
                                break otherFailure;
                            }
                            if (obj == coroutineSingletons) {
                                return coroutineSingletons;
                            }
                            resolveWithLink = keyRef;
                        }
                        try {
                            ((Ref.ObjectRef) keyRef).element = obj;
                            this.this$0.eventLog.logEvent(new DispatchLambda(resolveWithLink, 16));
                            break keyHandled;
                        } catch (IllegalStateException e) {
                            notFound = e;
                            break notFoundFailure;
                        } catch (Exception e) {
                            failure = e;
                        }
                    }
                    // Generic failure: logged, after which the run goes on to send feedback. The
                    // key stays as it was, which is null if the lookup itself failed.
                    GenAiInsightProcessor genAiServiceProcessorImpl2 = this.this$0;
                    DispatchLambda failureLog = new DispatchLambda(failure, 17);
                    genAiServiceProcessorImpl2.eventLog.logFailure(failureLog);
                    break keyHandled;
                }
                // IllegalStateException is logged together with the model id and version through
                // FeedbackFailureLogger, and the run still continues.
                GenAiInsightProcessor genAiServiceProcessorImpl3 = this.this$0;
                FeedbackFailureLogger notFoundLog = new FeedbackFailureLogger(notFound, surfaceModelId, surfaceModelVersion);
                genAiServiceProcessorImpl3.eventLog.logFailure(notFoundLog);
            }
            GenAiInsightProcessor genAiServiceProcessorImpl4 = this.this$0;
            ProtoAnalysisDetails proto = this.analysisDetails;
            // Feedback is sent even when no key was obtained, in which case the request carries
            // null.
            FeedbackRequest feedbackRequest = new FeedbackRequest((String) ((Ref.ObjectRef) resolveWithLink).element);
            this.L$0 = resolveWithLink;
            this.L$1 = null;
            // label 2 together with the saved ObjectRef lets a resumed call go straight to
            // building the analysis. L$1 is released because it is no longer needed.
            this.label = 2;
            if (genAiServiceProcessorImpl4.clock.sendFeedback(proto, feedbackRequest, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        GenAiInsightProcessor genAiServiceProcessorImpl9 = this.this$0;
        ProtoAnalysisDetails proto4 = this.analysisDetails;
        String str = (String) ((Ref.ObjectRef) resolveWithLink).element;
        // Builds the analysis record from the details, the key and device state. Each field sets
        // its own presence bit, from 1 up to 64.
        MessageBuilder builder = AnalysisProto.DEFAULT_INSTANCE.newBuilder();
        builder.getClass();
        long j = proto4.durationMs;
        builder.ensureMutable();
        AnalysisProto analysisProto = (AnalysisProto) builder.message;
        analysisProto.bitField |= 1;
        analysisProto.durationMs = j;
        // count is read as a result type number. A number with no matching enum value becomes
        // UNRECOGNIZED instead of null.
        GenAiResultType resultType = GenAiResultType.forNumber(proto4.count);
        if (resultType == null) {
            resultType = GenAiResultType.UNRECOGNIZED;
        }
        builder.ensureMutable();
        AnalysisProto analysisProto2 = (AnalysisProto) builder.message;
        analysisProto2.resultType = resultType.getNumber();
        analysisProto2.bitField |= 2;
        int mapLevel = DoubleHash.mapLevel(proto4.level);
        // A mapped level of 0 falls back to defaultLevel, so 0 becomes 1, while a value such as 3
        // stays 3.
        int level = mapLevel != 0 ? mapLevel : defaultLevel;
        builder.ensureMutable();
        AnalysisProto analysisProto3 = (AnalysisProto) builder.message;
        analysisProto3.level = DurationUtils.toLevel(level);
        analysisProto3.bitField |= 4;
        new EnumListView(((AnalysisProto) builder.message).items, AnalysisProto.CONVERTER);
        // Each entry of items is read through the view as a FeedbackCategory, and its number is
        // appended to the analysis list.
        List list2 = new EnumListView(proto4.items, ProtoAnalysisDetails.PARSER);
        builder.ensureMutable();
        AnalysisProto itemsHolder = (AnalysisProto) builder.message;
        IntList intList = itemsHolder.items;
        // The list may be unmodifiable, so it is copied before the first add.
        if (!intList.isModifiable()) {
            itemsHolder.items = GeneratedMessageLite.mutableCopy(intList);
        }
        Iterator it = list2.iterator();
        while (it.hasNext()) {
            itemsHolder.items.add(((FeedbackCategory) it.next()).getNumber());
        }
        // A key left null by a failed lookup is stored as an empty summary.
        if (str == null) {
            str = "";
        }
        builder.ensureMutable();
        AnalysisProto analysisProto4 = (AnalysisProto) builder.message;
        analysisProto4.bitField |= 8;
        analysisProto4.summary = str;
        DeviceInfoProviderImpl deviceInfo = genAiServiceProcessorImpl9.deviceInfo;
        // Label and package name from device info are also stored as empty when they are absent.
        String label = deviceInfo.getLabel();
        if (label == null) {
            label = "";
        }
        builder.ensureMutable();
        AnalysisProto analysisProto5 = (AnalysisProto) builder.message;
        analysisProto5.bitField |= 16;
        analysisProto5.label = label;
        String currentPackageName = ((DeviceInfoProviderImpl) deviceInfo).getCurrentPackageName();
        if (currentPackageName == null) {
            currentPackageName = "";
        }
        builder.ensureMutable();
        AnalysisProto analysisProto6 = (AnalysisProto) builder.message;
        analysisProto6.bitField |= 32;
        analysisProto6.packageName = currentPackageName;
        // The timestamp is taken from dateProvider, not from the system clock directly.
        long epochMilli = genAiServiceProcessorImpl9.dateProvider.now().toEpochMilli();
        builder.ensureMutable();
        AnalysisProto analysisProto7 = (AnalysisProto) builder.message;
        analysisProto7.bitField |= 64;
        analysisProto7.timestampMs = epochMilli;
        AnalysisProto proto5 = (AnalysisProto) builder.build();
        // The analysis is always built, but it is sent to the report sink only when the logger
        // flag is on.
        if (BatteryAdvancedInfoAccessor.isGenAiServiceLoggerEnabled()) {
            RequestResult reporter = genAiServiceProcessorImpl9.reporter;
            MessageBuilder builder2 = AnomalyReportProto.DEFAULT_INSTANCE.newBuilder();
            builder2.getClass();
            builder2.ensureMutable();
            AnomalyReportProto anomalyReportProto = (AnomalyReportProto) builder2.message;
            // The analysis goes into the report with presence bit 2.
            anomalyReportProto.analysis = proto5;
            anomalyReportProto.bitField |= 2;
            AnomalyReportProto proto6 = MetricsEventBuilder.buildReport(builder2);
            ((AnomalyReportSink) reporter.value).report(proto6);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not stored; the body uses only the captured processor and details.
        return new ProcessFeedbackCoroutine(this.this$0, this.analysisDetails, continuation);
    }
}
