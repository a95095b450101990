/*
 * Runs one insight request from start to finish as a resumable coroutine body. It builds a prompt
 * from the request and config, refreshes the day, looks up a model version key, runs inference
 * under a time limit, post-processes and stores the text, and emits the outcome to a flow
 * collector. Before each suspending call it saves the live locals into the saved fields and
 * records the next state in label; the next invokeSuspend call restores them and continues. Nested
 * labeled blocks serve as jump targets that send each kind of failure to one handler. Both ending
 * paths call reportResult and then remove the job from the owner's active set.
 */
package unnamed;

import java.time.LocalDate;

import java.util.concurrent.CancellationException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.TimeoutCancellationException;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Coroutine body started through Function2.invoke with a CoroutineScope and a Continuation. create
 * copies the four final fields into every new instance, so they carry the inputs of one run. The
 * remaining fields are per-run state that only invokeSuspend reads and writes while it moves from
 * state to state.
 */
final class GenerateInsightContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Slots that keep locals alive across a suspension, and their meaning depends on the state.
     * For states 1 to 3 they hold, in order, the options, timer, progress builder, text buffer,
     * prompt data, description ref and version ref; for state 2 savedValue repeats the version
     * ref. From state 4 on the values move up one slot: savedOptions holds the builder, savedTimer
     * the buffer, savedProgress the prompt data and savedBuilder the description ref. savedPrompt
     * holds the version ref in states 4 and 5 and the failure in states 6 and 7, where savedHolder
     * holds the version ref.
     */
    Object savedOptions, savedTimer, savedProgress, savedBuilder, savedPrompt, savedHolder, savedStatus, savedValue;
    /**
     * Resume point of invokeSuspend. 0 is the first entry, 1 follows refreshDayIfNeeded, 2
     * getFeatureKey, 3 the timed inference, 4 the store update, 5 the success emit and 6 the emit
     * of a timeout failure. Any other value, in practice 7, follows the emit of another failure.
     * It is set just before each suspending call, so a resume lands in the matching switch case.
     */
    int label;
    /**
     * The CoroutineScope that create stores. It is written back before each suspension and read at
     * each resume. At the end its coroutine context supplies the job that is removed from the
     * owner's active jobs.
     */
    private Object scope;
    /**
     * Supplies the settings, event log, scheduler, insight context, insight store and active job
     * set, all read through GenAiInsightProcessor static accessors that take this owner. Its own
     * computeInsight, refreshDayIfNeeded, languageDisplayName and reportResult methods drive the
     * steps of the run.
     */
    final GenAiInsightProcessor owner;
    /**
     * The request being served. It feeds prompt building and gives the result type for both the
     * parsed text and the emitted message. It also gives the date for the store update and is
     * attached to every failure record in the event log.
     */
    final RequestSignature request;
    /**
     * Passed to computeInsight for building the prompt and to languageDisplayName, which gives the
     * language handed to the inference block.
     */
    final ProtoActionResult config;
    /**
     * Receives a ResultWrapper on the emitting paths: the parsed insight on success, or a Kotlin
     * Result failure for a timeout or another Exception. A cancellation, or a throwable that is
     * not an Exception, ends the run without emitting to it.
     */
    final FlowCollector collector;

    /**
     * The arity 2 passed to SuspendLambda matches the two arguments of invoke. completion is the
     * continuation that the coroutine runtime resumes when this body returns or throws.
     */
    public GenerateInsightContinuation(GenAiInsightProcessor owner, RequestSignature request, ProtoActionResult config, FlowCollector collector, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.request = request;
        this.config = config;
        this.collector = collector;
    }

    /**
     * Starts one run. It builds a fresh instance bound to the given scope and continuation and
     * enters it at state 0. Because every call gets a new instance, the saved slots and label of
     * separate runs never mix.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {

        Continuation create = create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Unit is the first result. State 0 only passes it through throwOnFailure before starting
        // work.
        return ((GenerateInsightContinuation) create).invokeSuspend(unit);

    }

    /**
     * The single entry point for the first run and for every resume. result carries the outcome of
     * the suspending call that the current label waits on, and each case checks it with
     * throwOnFailure before going on. The method returns the suspension marker or Unit, or it
     * throws the throwable that ended the run.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Any throwable that leaves the body, checked or not, is rethrown unchanged through
        // sneakyThrow. This is why the throw statements below, including throw thrown on a
        // Throwable, need no throws clause on this method.
        try {
            // Marker returned by a suspending call that did not finish at once. Each suspending
            // call below is compared with it. On a match the method returns the marker at once,
            // and the coroutine runtime later calls invokeSuspend again with the call's outcome as
            // result.
            Object coroutineSuspended = ListUtils.getCoroutineSuspended();
            Throwable thrown;
            Exception reportedError;
            Object coroutineScope;
            Ref.ObjectRef descriptionRef;
            MessageBuilder progressBldr;
            StringBuilder textBuffer;
            PromptData promptData;
            Ref.ObjectRef versionRef;
            // The nested labels are jump targets: a break leaves the named block and continues
            // just after its closing brace, so the nesting order decides where each failure goes.
            // The inner blocks deal with prompt and version errors. handleException, handleTimeout
            // and handleCancellation choose the response, and failWithThrowable leads to the final
            // code that reports and rethrows. Before each break, the catch sets the variable the
            // target reads: failure, reportedError, thrown, timeout, laterFailure or versionError.
            failWithThrowable: {
                failureEmitFailed: {
                    rethrowCaught: {
                        Exception failure;
                        rethrowTimeout: {
                            handleTimeout: {
                                handleCancellation: {
                                    finishNormally: {
                                        handleException: {
                                            TimeoutCancellationException timeout;
                                            timeoutCaught: {
                                                timeoutCaughtLate: {
                                                    Exception laterFailure;
                                                    exceptionInInference: {
                                                        exceptionCaught: {
                                                            throwableInVersion: {
                                                                throwableCaught: {
                                                                    String insight;
                                                                    emitResult: {
                                                                        exceptionInGeneration: {
                                                                            TrainingTimer timer;
                                                                            ProcessingOptions opts;
                                                                            generateInsight: {
                                                                                exceptionInVersionLog: {
                                                                                    runInference: {
                                                                                        versionFetchThrowable: {
                                                                                            versionStoreThrowable: {
                                                                                                Exception versionError;
                                                                                                logVersionError: {
                                                                                                versionResumeFailed: {
                                                                                                Object versionHolder;
                                                                                                Object featureKey;
                                                                                                storeModelVersion: {
                                                                                                fetchModelVersion: {
                                                                                                // State dispatch. Cases 1 to 7 restore the locals
                                                                                                // from the saved slots, check result and jump
                                                                                                // forward to the step after the call they waited on.
                                                                                                // Case 0 runs the prompt phase inline.
                                                                                                switch (this.label) {
                                                                                                case 0:
                                                                                                {
                                                                                                DurationUtils.throwOnFailure(result);
                                                                                                coroutineScope = this.scope;
                                                                                                GenAiInsightProcessor insightProcessor = this.owner;
                                                                                                // Options are read once here and kept across all
                                                                                                // suspensions. The same object is passed to
                                                                                                // computeInsight and later to PostProcessingContext
                                                                                                // for post-processing.
                                                                                                opts = GenAiInsightProcessor.getSettings(insightProcessor).getOptions();
                                                                                                // The timer starts before prompt building and
                                                                                                // nothing in this method restarts it. Both elapsed
                                                                                                // readings written to the progress message below
                                                                                                // come from this one timer.
                                                                                                timer = TrainingTimer.start(GenAiInsightProcessor.getEventHolder(insightProcessor));
                                                                                                // Builder for the progress message that collects the
                                                                                                // elapsed times. It goes into the event log after
                                                                                                // each timing and is passed to reportResult on both
                                                                                                // endings.
                                                                                                progressBldr = InsightProto.DEFAULT_INSTANCE.newBuilder();
                                                                                                progressBldr.getClass();
                                                                                                // Buffer that the inference block fills with
                                                                                                // generated text; this method only reads it. Both
                                                                                                // endings report its current content, which is empty
                                                                                                // if inference never ran.
                                                                                                textBuffer = new StringBuilder();
                                                                                                // Holders shared with the log lambdas and the
                                                                                                // inference block: descriptionRef gets the battery
                                                                                                // usage description and versionRef gets the model
                                                                                                // version key. versionRef starts as the empty
                                                                                                // string, so reportResult still gets a String when
                                                                                                // the lookup fails or is never reached.
                                                                                                // descriptionRef keeps the Ref default of null if
                                                                                                // the description step does not run.
                                                                                                descriptionRef = new Ref.ObjectRef();
                                                                                                versionRef = new Ref.ObjectRef();
                                                                                                versionRef.element = "";
                                                                                                // promptData stays null if computeInsight fails.
                                                                                                // That null is what reportResult and the failure
                                                                                                // handlers then receive.
                                                                                                promptData = null;
                                                                                                promptThrowable: {
                                                                                                promptThrowableLate: {
                                                                                                EmptyPromptException emptyPrompt;
                                                                                                emptyPromptThrown: {
                                                                                                Exception promptError;
                                                                                                wrapPromptError: {
                                                                                                describePrompt: {
                                                                                                promptFailed: {
                                                                                                try {
                                                                                                RequestSignature req;
                                                                                                ProtoActionResult cfg;
                                                                                                // The inner catches list EmptyPromptException before
                                                                                                // Exception, so an empty prompt keeps its own route
                                                                                                // and is later rethrown without wrapping. Every
                                                                                                // other Exception from prompt building is sent to
                                                                                                // the wrapping step.
                                                                                                try {
                                                                                                try {
                                                                                                req = this.request;
                                                                                                cfg = this.config;
                                                                                                } catch (EmptyPromptException ex) {
                                                                                                emptyPrompt = ex;
                                                                                                break emptyPromptThrown;
                                                                                                } catch (Exception ex) {
                                                                                                promptError = ex;
                                                                                                break promptFailed;
                                                                                                }
                                                                                                } catch (TimeoutCancellationException ex) {
                                                                                                failure = ex;
                                                                                                break handleTimeout;
                                                                                                } catch (CancellationException ex) {
                                                                                                reportedError = ex;
                                                                                                break handleCancellation;
                                                                                                }
                                                                                                try {
                                                                                                // Builds the prompt data from the request, config
                                                                                                // and options. On success the break to
                                                                                                // describePrompt skips the wrapping code and
                                                                                                // continues with the description step.
                                                                                                promptData = insightProcessor.computeInsight(req, cfg, opts);
                                                                                                break describePrompt;
                                                                                                } catch (EmptyPromptException ex) {
                                                                                                emptyPrompt = ex;
                                                                                                break emptyPromptThrown;
                                                                                                } catch (Exception ex) {
                                                                                                promptError = ex;
                                                                                                }
                                                                                                } catch (Throwable ex) {
                                                                                                // Only a Throwable that is not an Exception, such as
                                                                                                // an Error, gets here. It bypasses every handler
                                                                                                // that emits, and the run ends by calling
                                                                                                // reportResult with no error and then rethrowing it.
                                                                                                thrown = ex;
                                                                                                break promptThrowable;
                                                                                                }
                                                                                                }
                                                                                                // Reached when computeInsight threw an ordinary
                                                                                                // Exception. promptError is set, and this break
                                                                                                // leads to the code that wraps it.
                                                                                                break wrapPromptError;
                                                                                                }
                                                                                                try {
                                                                                                try {
                                                                                                try {
                                                                                                // Turns the prompt data into a description string
                                                                                                // kept in descriptionRef. The string is logged next,
                                                                                                // read by the inference block through the same ref,
                                                                                                // and passed to reportResult on both endings.
                                                                                                descriptionRef.element = FeatureEligibilityServiceMethods.describeBatteryUsage(promptData);
                                                                                                } catch (EmptyPromptException ex) {
                                                                                                emptyPrompt = ex;
                                                                                                break emptyPromptThrown;
                                                                                                } catch (Exception ex) {
                                                                                                promptError = ex;
                                                                                                break wrapPromptError;
                                                                                                }
                                                                                                } catch (TimeoutCancellationException ex) {
                                                                                                failure = ex;
                                                                                                break handleTimeout;
                                                                                                } catch (CancellationException ex) {
                                                                                                reportedError = ex;
                                                                                                break handleCancellation;
                                                                                                }
                                                                                                try {
                                                                                                try {
                                                                                                GenAiInsightProcessor processor = this.owner;
                                                                                                // DispatchLambda receives the ref holder itself
                                                                                                // rather than its current value. The tag number is
                                                                                                // passed as it stands.
                                                                                                GenAiInsightProcessor.getEventLog(processor).append(new DispatchLambda(descriptionRef, 9));
                                                                                                // The milliseconds from the timer start to this
                                                                                                // point are stored as the prompt time. For example,
                                                                                                // a prompt ready 250 ms after the start stores 250
                                                                                                // in promptElapsedMs.
                                                                                                long toMillis = timer.elapsed().toMillis();
                                                                                                progressBldr.ensureMutable();
                                                                                                InsightProto proto = (InsightProto) progressBldr.message;
                                                                                                // ensureMutable is called before the builder's
                                                                                                // message is written. Bit 1 is set together with
                                                                                                // promptElapsedMs, and the builder is logged right
                                                                                                // after.
                                                                                                proto.bitField |= 1;
                                                                                                proto.promptElapsedMs = toMillis;
                                                                                                GenAiInsightProcessor.getEventLog(processor).append(new DispatchLambda(progressBldr, 10));
                                                                                                // Every live local is saved before suspending,
                                                                                                // because a resume enters a new invokeSuspend call
                                                                                                // whose locals are gone. The slots used here must
                                                                                                // match the ones case 1 restores from.
                                                                                                this.scope = coroutineScope;
                                                                                                this.savedOptions = opts;
                                                                                                this.savedTimer = timer;
                                                                                                this.savedProgress = progressBldr;
                                                                                                this.savedBuilder = textBuffer;
                                                                                                this.savedPrompt = promptData;
                                                                                                this.savedHolder = descriptionRef;
                                                                                                this.savedStatus = versionRef;
                                                                                                this.label = 1;
                                                                                                // Refreshes the day if needed. A direct return
                                                                                                // breaks to the version lookup. If the call
                                                                                                // suspends, the marker is returned and the run
                                                                                                // resumes in case 1.
                                                                                                if (processor.refreshDayIfNeeded(this) != coroutineSuspended) {
                                                                                                break fetchModelVersion;
                                                                                                }
                                                                                                return coroutineSuspended;
                                                                                                } catch (TimeoutCancellationException ex) {
                                                                                                failure = ex;
                                                                                                break handleTimeout;
                                                                                                } catch (CancellationException ex) {
                                                                                                reportedError = ex;
                                                                                                break handleCancellation;
                                                                                                }
                                                                                                } catch (Exception ex) {
                                                                                                // Exceptions from logging, the timing write or the
                                                                                                // day refresh are not prompt errors. They skip the
                                                                                                // wrapping and go straight to handleException as
                                                                                                // they are.
                                                                                                failure = ex;
                                                                                                break handleException;
                                                                                                }
                                                                                                } catch (Throwable ex) {
                                                                                                thrown = ex;
                                                                                                break promptThrowableLate;
                                                                                                }
                                                                                                }
                                                                                                // any other failure while building the prompt is wrapped
                                                                                                try {
                                                                                                try {
                                                                                                try {
                                                                                                // Throwing inside this try is what routes the
                                                                                                // wrapper. The Exception catch below sets failure to
                                                                                                // it and jumps to handleException, which records and
                                                                                                // emits it.
                                                                                                throw new PromptGenerationException(promptError);
                                                                                                } catch (TimeoutCancellationException ex) {
                                                                                                failure = ex;
                                                                                                break handleTimeout;
                                                                                                } catch (CancellationException ex) {
                                                                                                reportedError = ex;
                                                                                                break handleCancellation;
                                                                                                }
                                                                                                } catch (Exception ex) {
                                                                                                failure = ex;
                                                                                                break handleException;
                                                                                                }
                                                                                                } catch (Throwable ex) {
                                                                                                thrown = ex;
                                                                                                break promptThrowableLate;
                                                                                                }
                                                                                                }
                                                                                                try {
                                                                                                try {
                                                                                                try {
                                                                                                // The empty-prompt exception is thrown again without
                                                                                                // wrapping. handleException therefore records and
                                                                                                // emits the EmptyPromptException itself rather than
                                                                                                // a PromptGenerationException.
                                                                                                throw emptyPrompt;
                                                                                                } catch (TimeoutCancellationException ex) {
                                                                                                failure = ex;
                                                                                                break handleTimeout;
                                                                                                } catch (CancellationException ex) {
                                                                                                reportedError = ex;
                                                                                                break handleCancellation;
                                                                                                }
                                                                                                } catch (Exception ex) {
                                                                                                failure = ex;
                                                                                                break handleException;
                                                                                                }
                                                                                                } catch (Throwable ex) {
                                                                                                thrown = ex;
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                // Reached in state 0 only after a Throwable that is
                                                                                                // not an Exception. reportResult is told there was
                                                                                                // no error, and the switch break leads to the final
                                                                                                // rethrow.
                                                                                                reportedError = null;
                                                                                                break;
                                                                                                }
                                                                                                // Resumed after refreshDayIfNeeded. The locals come
                                                                                                // back from the same slots that were written before
                                                                                                // label became 1. A failed refresh is thrown from
                                                                                                // result here and handled like a generation failure;
                                                                                                // otherwise control goes on to the version lookup.
                                                                                                case 1:
                                                                                                versionRef = (Ref.ObjectRef) this.savedStatus;
                                                                                                descriptionRef = (Ref.ObjectRef) this.savedHolder;
                                                                                                promptData = (PromptData) this.savedPrompt;
                                                                                                textBuffer = (StringBuilder) this.savedBuilder;
                                                                                                progressBldr = (MessageBuilder) this.savedProgress;
                                                                                                timer = (TrainingTimer) this.savedTimer;
                                                                                                opts = (ProcessingOptions) this.savedOptions;
                                                                                                coroutineScope = this.scope;
                                                                                                try {
                                                                                                try {
                                                                                                try {
                                                                                                try {
                                                                                                DurationUtils.throwOnFailure(result);
                                                                                                break fetchModelVersion;
                                                                                                } catch (TimeoutCancellationException ex) {
                                                                                                failure = ex;
                                                                                                break handleTimeout;
                                                                                                }
                                                                                                } catch (CancellationException ex) {
                                                                                                reportedError = ex;
                                                                                                break handleCancellation;
                                                                                                }
                                                                                                } catch (Exception ex) {
                                                                                                // An Exception from the resumed day refresh takes
                                                                                                // the same exit as one from post-processing and ends
                                                                                                // up in handleException.
                                                                                                failure = ex;
                                                                                                break exceptionInGeneration;
                                                                                                }
                                                                                                } catch (Throwable ex) {
                                                                                                thrown = ex;
                                                                                                break throwableCaught;
                                                                                                }
                                                                                                // Resumed after getFeatureKey. versionHolder comes
                                                                                                // from savedValue, which holds the same ref as
                                                                                                // savedStatus, and the call's value in result is the
                                                                                                // feature key.
                                                                                                case 2:
                                                                                                versionHolder = this.savedValue;
                                                                                                versionRef = (Ref.ObjectRef) this.savedStatus;
                                                                                                descriptionRef = (Ref.ObjectRef) this.savedHolder;
                                                                                                promptData = (PromptData) this.savedPrompt;
                                                                                                textBuffer = (StringBuilder) this.savedBuilder;
                                                                                                progressBldr = (MessageBuilder) this.savedProgress;
                                                                                                timer = (TrainingTimer) this.savedTimer;
                                                                                                opts = (ProcessingOptions) this.savedOptions;
                                                                                                coroutineScope = this.scope;
                                                                                                try {
                                                                                                try {
                                                                                                DurationUtils.throwOnFailure(result);
                                                                                                featureKey = result;
                                                                                                break storeModelVersion;
                                                                                                } catch (Exception ex) {
                                                                                                // A failed lookup result does not end the run. It
                                                                                                // goes to the version error log, and inference runs
                                                                                                // afterwards.
                                                                                                versionError = ex;
                                                                                                break versionResumeFailed;
                                                                                                }
                                                                                                } catch (TimeoutCancellationException ex) {
                                                                                                failure = ex;
                                                                                                break handleTimeout;
                                                                                                } catch (CancellationException ex) {
                                                                                                reportedError = ex;
                                                                                                break handleCancellation;
                                                                                                } catch (Throwable ex) {
                                                                                                thrown = ex;
                                                                                                break throwableInVersion;
                                                                                                }
                                                                                                // Resumed after the timed inference. The generated
                                                                                                // text is already in textBuffer, so only whether the
                                                                                                // call succeeded matters here; success goes to the
                                                                                                // generation step.
                                                                                                case 3:
                                                                                                versionRef = (Ref.ObjectRef) this.savedStatus;
                                                                                                descriptionRef = (Ref.ObjectRef) this.savedHolder;
                                                                                                promptData = (PromptData) this.savedPrompt;
                                                                                                textBuffer = (StringBuilder) this.savedBuilder;
                                                                                                progressBldr = (MessageBuilder) this.savedProgress;
                                                                                                timer = (TrainingTimer) this.savedTimer;
                                                                                                opts = (ProcessingOptions) this.savedOptions;
                                                                                                coroutineScope = this.scope;
                                                                                                try {
                                                                                                try {
                                                                                                try {
                                                                                                try {
                                                                                                DurationUtils.throwOnFailure(result);
                                                                                                break generateInsight;
                                                                                                } catch (TimeoutCancellationException ex) {
                                                                                                failure = ex;
                                                                                                break handleTimeout;
                                                                                                }
                                                                                                } catch (CancellationException ex) {
                                                                                                reportedError = ex;
                                                                                                break handleCancellation;
                                                                                                }
                                                                                                } catch (Exception ex) {
                                                                                                failure = ex;
                                                                                                break exceptionInGeneration;
                                                                                                }
                                                                                                } catch (Throwable ex) {
                                                                                                thrown = ex;
                                                                                                break throwableCaught;
                                                                                                }
                                                                                                // Resumed after the store update. From here on the
                                                                                                // slots are shifted, so each value comes from a
                                                                                                // different field than in states 1 to 3. The timer
                                                                                                // and options are not restored, because the steps
                                                                                                // still ahead do not read them.
                                                                                                case 4:
                                                                                                insight = (String) this.savedHolder;
                                                                                                versionRef = (Ref.ObjectRef) this.savedPrompt;
                                                                                                descriptionRef = (Ref.ObjectRef) this.savedBuilder;
                                                                                                promptData = (PromptData) this.savedProgress;
                                                                                                textBuffer = (StringBuilder) this.savedTimer;
                                                                                                progressBldr = (MessageBuilder) this.savedOptions;
                                                                                                coroutineScope = this.scope;
                                                                                                try {
                                                                                                try {
                                                                                                try {
                                                                                                try {
                                                                                                DurationUtils.throwOnFailure(result);
                                                                                                break emitResult;
                                                                                                } catch (TimeoutCancellationException ex) {
                                                                                                timeout = ex;
                                                                                                break timeoutCaughtLate;
                                                                                                }
                                                                                                } catch (CancellationException ex) {
                                                                                                reportedError = ex;
                                                                                                break handleCancellation;
                                                                                                }
                                                                                                } catch (Exception ex) {
                                                                                                laterFailure = ex;
                                                                                                break exceptionCaught;
                                                                                                }
                                                                                                } catch (Throwable ex) {
                                                                                                thrown = ex;
                                                                                                // A Throwable that is not an Exception clears
                                                                                                // reportedError here and breaks out of the switch
                                                                                                // toward the final report and rethrow.
                                                                                                reportedError = null;
                                                                                                break;
                                                                                                }
                                                                                                // Resumed after emitting the successful insight.
                                                                                                // Nothing remains but checking the result and
                                                                                                // finishing.
                                                                                                case 5:
                                                                                                versionRef = (Ref.ObjectRef) this.savedPrompt;
                                                                                                descriptionRef = (Ref.ObjectRef) this.savedBuilder;
                                                                                                promptData = (PromptData) this.savedProgress;
                                                                                                textBuffer = (StringBuilder) this.savedTimer;
                                                                                                progressBldr = (MessageBuilder) this.savedOptions;
                                                                                                coroutineScope = this.scope;
                                                                                                try {
                                                                                                try {
                                                                                                try {
                                                                                                try {
                                                                                                DurationUtils.throwOnFailure(result);
                                                                                                // A null failure tells reportResult on the normal
                                                                                                // ending that the run succeeded.
                                                                                                failure = null;
                                                                                                break finishNormally;
                                                                                                } catch (TimeoutCancellationException ex) {
                                                                                                timeout = ex;
                                                                                                break timeoutCaughtLate;
                                                                                                }
                                                                                                } catch (CancellationException ex) {
                                                                                                reportedError = ex;
                                                                                                break handleCancellation;
                                                                                                }
                                                                                                } catch (Exception ex) {
                                                                                                laterFailure = ex;
                                                                                                break exceptionCaught;
                                                                                                }
                                                                                                } catch (Throwable ex) {
                                                                                                thrown = ex;
                                                                                                reportedError = null;
                                                                                                break;
                                                                                                }
                                                                                                // Resumed after emitting a timeout failure. The
                                                                                                // timeout is read back from savedStatus as the value
                                                                                                // to throw and from savedPrompt as the error to
                                                                                                // report.
                                                                                                case 6:
                                                                                                failure = (TimeoutCancellationException) this.savedStatus;
                                                                                                versionRef = (Ref.ObjectRef) this.savedHolder;
                                                                                                reportedError = (Exception) this.savedPrompt;
                                                                                                descriptionRef = (Ref.ObjectRef) this.savedBuilder;
                                                                                                promptData = (PromptData) this.savedProgress;
                                                                                                textBuffer = (StringBuilder) this.savedTimer;
                                                                                                progressBldr = (MessageBuilder) this.savedOptions;
                                                                                                coroutineScope = this.scope;
                                                                                                try {
                                                                                                DurationUtils.throwOnFailure(result);
                                                                                                // Leads to the throw of the timeout. If the resumed
                                                                                                // emit failed instead, that throwable is the one
                                                                                                // thrown, and the timeout is still the error passed
                                                                                                // to reportResult.
                                                                                                break rethrowTimeout;
                                                                                                } catch (Throwable ex) {
                                                                                                thrown = ex;
                                                                                                break;
                                                                                                }
                                                                                                // Label 7: resumed after emitting a failure other
                                                                                                // than a timeout. The saved exception becomes both
                                                                                                // failure and reportedError, and the run finishes
                                                                                                // without throwing.
                                                                                                default:
                                                                                                versionRef = (Ref.ObjectRef) this.savedHolder;
                                                                                                reportedError = (Exception) this.savedPrompt;
                                                                                                descriptionRef = (Ref.ObjectRef) this.savedBuilder;
                                                                                                promptData = (PromptData) this.savedProgress;
                                                                                                textBuffer = (StringBuilder) this.savedTimer;
                                                                                                progressBldr = (MessageBuilder) this.savedOptions;
                                                                                                coroutineScope = this.scope;
                                                                                                try {
                                                                                                DurationUtils.throwOnFailure(result);
                                                                                                failure = reportedError;
                                                                                                break finishNormally;
                                                                                                } catch (Throwable ex) {
                                                                                                thrown = ex;
                                                                                                break;
                                                                                                }
                                                                                                }
                                                                                                // Every case that breaks out of the switch instead
                                                                                                // of jumping forward has set thrown. This break
                                                                                                // sends it straight to the final report and rethrow.
                                                                                                break failWithThrowable;
                                                                                                }
                                                                                                versionCallThrowable: {
                                                                                                FeatureScheduler scheduler;
                                                                                                try {
                                                                                                // The version lookup starts here, either from state
                                                                                                // 0 after a direct day refresh or from case 1.
                                                                                                // versionHolder is an alias of versionRef. If
                                                                                                // getting the scheduler throws an Exception, that
                                                                                                // counts as a version error and inference still
                                                                                                // runs.
                                                                                                scheduler = GenAiInsightProcessor.getScheduler(this.owner);
                                                                                                versionHolder = versionRef;
                                                                                                } catch (Exception ex) {
                                                                                                versionError = ex;
                                                                                                versionHolder = versionRef;
                                                                                                break logVersionError;
                                                                                                } catch (Throwable ex) {
                                                                                                thrown = ex;
                                                                                                versionHolder = versionRef;
                                                                                                break versionCallThrowable;
                                                                                                }
                                                                                                try {
                                                                                                // The feature id and model version come from
                                                                                                // BatteryAdvancedInfoAccessor and are cast to int
                                                                                                // before the scheduler call.
                                                                                                int featureId = (int) BatteryAdvancedInfoAccessor.getBatteryUsageSummaryAicoreFeatureId();
                                                                                                int modelVersion = (int) BatteryAdvancedInfoAccessor.getBatteryUsageSummaryAicoreModelVersion();
                                                                                                this.scope = coroutineScope;
                                                                                                this.savedOptions = opts;
                                                                                                this.savedTimer = timer;
                                                                                                this.savedProgress = progressBldr;
                                                                                                this.savedBuilder = textBuffer;
                                                                                                this.savedPrompt = promptData;
                                                                                                this.savedHolder = descriptionRef;
                                                                                                // versionHolder goes into both savedStatus and
                                                                                                // savedValue, so case 2 can restore the ref and the
                                                                                                // holder from separate slots.
                                                                                                this.savedStatus = versionHolder;
                                                                                                this.savedValue = versionHolder;
                                                                                                this.label = 2;
                                                                                                // Asks the scheduler for the feature key. A direct
                                                                                                // value breaks to the store step, and a suspension
                                                                                                // resumes in case 2 with the key in result.
                                                                                                featureKey = scheduler.getFeatureKey(featureId, modelVersion, this);
                                                                                                if (featureKey != coroutineSuspended) {
                                                                                                break storeModelVersion;
                                                                                                }
                                                                                                return coroutineSuspended;
                                                                                                } catch (Exception ex) {
                                                                                                versionError = ex;
                                                                                                break logVersionError;
                                                                                                } catch (Throwable ex) {
                                                                                                thrown = ex;
                                                                                                }
                                                                                                }
                                                                                                break versionFetchThrowable;
                                                                                                }
                                                                                                try {
                                                                                                try {
                                                                                                try {
                                                                                                // The key, whether it came from the direct call or
                                                                                                // from the resumed result, is stored in the version
                                                                                                // ref that reportResult reads. The ref is then
                                                                                                // logged.
                                                                                                try {
                                                                                                ((Ref.ObjectRef) versionHolder).element = featureKey;
                                                                                                GenAiInsightProcessor.getEventLog(this.owner).append(new DispatchLambda(versionRef, 11));
                                                                                                break runInference;
                                                                                                } catch (Exception ex) {
                                                                                                versionError = ex;
                                                                                                }
                                                                                                } catch (TimeoutCancellationException ex) {
                                                                                                timeout = ex;
                                                                                                break timeoutCaught;
                                                                                                }
                                                                                                } catch (CancellationException ex) {
                                                                                                reportedError = ex;
                                                                                                break handleCancellation;
                                                                                                }
                                                                                                } catch (Throwable ex) {
                                                                                                thrown = ex;
                                                                                                break versionStoreThrowable;
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                // a failed model version lookup is logged and inference goes on
                                                                                                try {
                                                                                                try {
                                                                                                try {
                                                                                                try {
                                                                                                // The lookup error is recorded as a failure in the
                                                                                                // event log. versionRef keeps its empty-string
                                                                                                // value, and control goes on to inference.
                                                                                                GenAiInsightProcessor.getEventLog(this.owner).recordFailure(new DispatchLambda(versionError, 12));
                                                                                                break runInference;
                                                                                                } catch (TimeoutCancellationException ex) {
                                                                                                timeout = ex;
                                                                                                break timeoutCaught;
                                                                                                }
                                                                                                } catch (CancellationException ex) {
                                                                                                reportedError = ex;
                                                                                                break handleCancellation;
                                                                                                }
                                                                                                } catch (Exception ex) {
                                                                                                // If recording the version error fails as well, that
                                                                                                // Exception ends the run. laterFailure carries it to
                                                                                                // handleException, which emits it.
                                                                                                laterFailure = ex;
                                                                                                break exceptionInVersionLog;
                                                                                                }
                                                                                                } catch (Throwable ex) {
                                                                                                thrown = ex;
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                        break throwableInVersion;
                                                                                    }
                                                                                    try {
                                                                                        try {
                                                                                            try {
                                                                                                try {
                                                                                                GenAiInsightProcessor insightOwner = this.owner;
                                                                                                // The config decides the language name given to the
                                                                                                // inference block.
                                                                                                String languageName = this.owner.languageDisplayName(this.config);
                                                                                                // Upper limit in milliseconds for inference and
                                                                                                // parsing together. runWithTimeout applies it to the
                                                                                                // whole block.
                                                                                                long timeoutMs = BatteryAdvancedInfoAccessor.getAiCoreInferenceAndParsingTimeoutMs();
                                                                                                // The block gets the owner, the description ref, the
                                                                                                // language name and textBuffer. The generation step
                                                                                                // later reads the model text only from that buffer.
                                                                                                InsightBlock inferenceBlock = new InsightBlock(insightOwner, descriptionRef, languageName, textBuffer, null, 3);
                                                                                                this.scope = coroutineScope;
                                                                                                this.savedOptions = opts;
                                                                                                this.savedTimer = timer;
                                                                                                this.savedProgress = progressBldr;
                                                                                                this.savedBuilder = textBuffer;
                                                                                                this.savedPrompt = promptData;
                                                                                                this.savedHolder = descriptionRef;
                                                                                                this.savedStatus = versionRef;
                                                                                                this.savedValue = null;
                                                                                                this.label = 3;
                                                                                                // Runs inference under the limit. A direct return
                                                                                                // breaks to generation, and a suspension resumes in
                                                                                                // case 3. A timeout is caught before the other
                                                                                                // cancellation types and leads to handleTimeout.
                                                                                                if (ListUtils.runWithTimeout(timeoutMs, inferenceBlock, this) != coroutineSuspended) {
                                                                                                break generateInsight;
                                                                                                }
                                                                                                return coroutineSuspended;
                                                                                                } catch (TimeoutCancellationException ex) {
                                                                                                timeout = ex;
                                                                                                break timeoutCaught;
                                                                                                }
                                                                                            } catch (CancellationException ex) {
                                                                                                reportedError = ex;
                                                                                                break handleCancellation;
                                                                                            }
                                                                                        } catch (Exception ex) {
                                                                                            // Any other Exception from inference reaches
                                                                                            // handleException through laterFailure, after the
                                                                                            // labeled blocks close.
                                                                                            laterFailure = ex;
                                                                                        }
                                                                                    } catch (Throwable ex) {
                                                                                        thrown = ex;
                                                                                        break throwableCaught;
                                                                                    }
                                                                                }
                                                                                break exceptionInInference;
                                                                            }
                                                                            try {
                                                                                try {
                                                                                    try {
                                                                                        try {
                                                                                            // The generated text is whatever inference left in
                                                                                            // the buffer. It is logged, parsed, and on both
                                                                                            // endings also passed to reportResult.
                                                                                            String generatedText = textBuffer.toString();
                                                                                            generatedText.getClass();
                                                                                            // The timer is stopped and then read. Nothing has
                                                                                            // restarted it since the prompt step, so the
                                                                                            // generation reading counts from the same start as
                                                                                            // promptElapsedMs.
                                                                                            timer.stop();
                                                                                            GenAiInsightProcessor insightOwner = this.owner;
                                                                                            GenAiInsightProcessor.getEventLog(insightOwner).append(new DispatchLambda(generatedText, 13));
                                                                                            long toMillis = timer.elapsed().toMillis();
                                                                                            progressBldr.ensureMutable();
                                                                                            InsightProto proto = (InsightProto) progressBldr.message;
                                                                                            InsightProto defaultInstance = InsightProto.DEFAULT_INSTANCE;
                                                                                            // Bit 2 is set together with generationElapsedMs,
                                                                                            // and bit 1 from the prompt timing stays set.
                                                                                            proto.bitField |= 2;
                                                                                            proto.generationElapsedMs = toMillis;
                                                                                            GenAiInsightProcessor.getEventLog(insightOwner).append(new DispatchLambda(progressBldr, 14));
                                                                                            RequestSignature req;
                                                                                            // Post-processing wraps the raw text with the
                                                                                            // request's result type, adds the options and prompt
                                                                                            // data, and awaits the outcome. This call does not
                                                                                            // take the continuation, so no state is saved before
                                                                                            // it. The request read here is reused for the date
                                                                                            // below.
                                                                                            insight = GenAiInsightProcessor.getContext(insightOwner)
                                                                                                    .generate(new ParsedMessage((req = this.request).getResultType(), generatedText),
                                                                                                    new PostProcessingContext(opts, promptData)).await();
                                                                                            InsightStore insightStore = GenAiInsightProcessor.getInsightStore(insightOwner);
                                                                                            LocalDate date = req.getDate();
                                                                                            InsightRecordUpdate recordUpdate = new InsightRecordUpdate(insight, req);
                                                                                            // The state for label 4 uses the shifted slot
                                                                                            // layout: builder, buffer, prompt data, description
                                                                                            // ref, version ref, then the insight text. The timer
                                                                                            // and options are not saved.
                                                                                            this.scope = coroutineScope;
                                                                                            this.savedOptions = progressBldr;
                                                                                            this.savedTimer = textBuffer;
                                                                                            this.savedProgress = promptData;
                                                                                            this.savedBuilder = descriptionRef;
                                                                                            this.savedPrompt = versionRef;
                                                                                            this.savedHolder = insight;
                                                                                            this.savedStatus = null;
                                                                                            this.label = 4;
                                                                                            // Stores the insight for the request's date. A
                                                                                            // direct return breaks to emitting it, and a
                                                                                            // suspension resumes in case 4.
                                                                                            if (insightStore.update(date, recordUpdate, this) != coroutineSuspended) {
                                                                                                break emitResult;
                                                                                            }
                                                                                            return coroutineSuspended;
                                                                                        } catch (TimeoutCancellationException ex) {
                                                                                            failure = ex;
                                                                                            break handleTimeout;
                                                                                        }
                                                                                    } catch (CancellationException ex) {
                                                                                        reportedError = ex;
                                                                                        break handleCancellation;
                                                                                    }
                                                                                } catch (Exception ex) {
                                                                                    // An Exception from logging, post-processing or the
                                                                                    // store falls through to handleException.
                                                                                    failure = ex;
                                                                                }
                                                                            } catch (Throwable ex) {
                                                                                thrown = ex;
                                                                                break throwableCaught;
                                                                            }
                                                                        }
                                                                        break handleException;
                                                                    }
                                                                    try {
                                                                        try {
                                                                            try {
                                                                                try {
                                                                                    FlowCollector flowCollector = this.collector;
                                                                                    // The emitted message carries the request's result
                                                                                    // type and the post-processed insight, not the raw
                                                                                    // model text.
                                                                                    ParsedMessage message = new ParsedMessage(this.request.getResultType(), insight);
                                                                                    ResultWrapper wrapped = new ResultWrapper(message);
                                                                                    this.scope = coroutineScope;
                                                                                    this.savedOptions = progressBldr;
                                                                                    this.savedTimer = textBuffer;
                                                                                    this.savedProgress = promptData;
                                                                                    this.savedBuilder = descriptionRef;
                                                                                    this.savedPrompt = versionRef;
                                                                                    this.savedHolder = null;
                                                                                    this.label = 5;
                                                                                    // Emits the successful result. On a direct return
                                                                                    // failure is cleared and the run ends normally; a
                                                                                    // suspension resumes in case 5.
                                                                                    if (flowCollector.emit(wrapped, this) != coroutineSuspended) {
                                                                                        failure = null;
                                                                                        break finishNormally;
                                                                                    }
                                                                                    return coroutineSuspended;
                                                                                } catch (TimeoutCancellationException ex) {
                                                                                    timeout = ex;
                                                                                    break timeoutCaughtLate;
                                                                                }
                                                                            } catch (CancellationException ex) {
                                                                                // A cancellation during the emit leaves this try,
                                                                                // and the break below sends it to
                                                                                // handleCancellation.
                                                                                reportedError = ex;
                                                                            }
                                                                        } catch (Exception ex) {
                                                                            laterFailure = ex;
                                                                            break exceptionCaught;
                                                                        }
                                                                        break handleCancellation;
                                                                    } catch (Throwable ex) {
                                                                        thrown = ex;
                                                                    }
                                                                }
                                                            }
                                                            // Throwables that are not Exceptions, from the
                                                            // version step onward, end here. reportResult gets
                                                            // no error, and the throwable is rethrown
                                                            // afterwards.
                                                            reportedError = null;
                                                            break failWithThrowable;
                                                        }
                                                    }
                                                    // Exceptions held in laterFailure are handled like
                                                    // any other failure from this point on.
                                                    failure = laterFailure;
                                                    break handleException;
                                                }
                                            }
                                            // Timeouts caught around the version step, inference
                                            // or the emit join the handleTimeout path through the
                                            // same failure variable.
                                            failure = timeout;
                                            break handleTimeout;
                                        }
                                        // other failures are emitted as a failed result and the flow completes
                                        Object emitOutcome;
                                        try {
                                            // The failure is recorded together with the request
                                            // before it is emitted. This record uses tag 15, and
                                            // the timeout record below uses 14.
                                            EventLog eventLog = GenAiInsightProcessor.getEventLog(this.owner);
                                            RequestSignature req = this.request;
                                            eventLog.record(new DatabaseTask(failure, req, 15, null));
                                            FlowCollector flowCollector = this.collector;
                                            // The exception is wrapped as a Kotlin Result failure,
                                            // so the collector receives the error inside a
                                            // ResultWrapper instead of having it thrown.
                                            Object failureResult = ResultKt.createFailure(failure);
                                            ResultWrapper wrapped = new ResultWrapper(failureResult);
                                            this.scope = coroutineScope;
                                            this.savedOptions = progressBldr;
                                            this.savedTimer = textBuffer;
                                            this.savedProgress = promptData;
                                            this.savedBuilder = descriptionRef;
                                            this.savedPrompt = failure;
                                            this.savedHolder = versionRef;
                                            this.savedStatus = null;
                                            this.savedValue = null;
                                            // Label 7 has no case of its own, so a resume after
                                            // this emit lands in the default case.
                                            this.label = 7;
                                            emitOutcome = flowCollector.emit(wrapped, this);
                                        } catch (Throwable ex) {
                                            thrown = ex;
                                            // If the emit throws, that throwable ends the run,
                                            // while reportResult still receives the failure being
                                            // handled.
                                            reportedError = failure;
                                            break failureEmitFailed;
                                        }
                                        if (emitOutcome == coroutineSuspended) {
                                            return coroutineSuspended;
                                        }
                                    }
                                    // The normal ending, shared by success, where failure is null,
                                    // and by handled failures. The description and promptData may
                                    // be null here if the prompt step failed.
                                    GenAiInsightProcessor processor = this.owner;
                                    RequestSignature req = this.request;
                                    String description = (String) descriptionRef.element;
                                    String text = textBuffer.toString();
                                    text.getClass();
                                    // Reports everything gathered: request, description, prompt
                                    // data, generated text, progress builder, the error or null,
                                    // and the version key or its empty-string default.
                                    processor.reportResult(req, description, promptData, text, progressBldr, failure, (String) versionRef.element);
                                    // The job of this scope is removed from the owner's active
                                    // jobs. The throwing ending does the same.
                                    GenAiInsightProcessor.getActiveJobs(processor).remove(ListUtils.getJob(((CoroutineScope) coroutineScope).getCoroutineContext()));
                                    return Unit.INSTANCE;
                                }
                                try {
                                    EventLog eventLog = GenAiInsightProcessor.getEventLog(this.owner);
                                    RequestSignature req = this.request;
                                    // A cancellation is recorded with the request and thrown
                                    // again. The catch passes it to the final report and rethrow,
                                    // and nothing is emitted to the collector.
                                    eventLog.recordFailure(new DispatchLambda(req, 15));
                                    throw reportedError;
                                } catch (Throwable ex) {
                                    thrown = ex;
                                    break rethrowCaught;
                                }
                            }
                            // a timeout is emitted as a failed result and then rethrown
                            Object emitOutcome;
                            try {
                                EventLog eventLog = GenAiInsightProcessor.getEventLog(this.owner);
                                RequestSignature req = this.request;
                                // The timeout is recorded with its own tag before its failure
                                // result is emitted.
                                eventLog.record(new DatabaseTask(failure, req, 14, null));
                                FlowCollector flowCollector = this.collector;
                                Object failureResult = ResultKt.createFailure(failure);
                                ResultWrapper wrapped = new ResultWrapper(failureResult);
                                this.scope = coroutineScope;
                                this.savedOptions = progressBldr;
                                this.savedTimer = textBuffer;
                                this.savedProgress = promptData;
                                this.savedBuilder = descriptionRef;
                                this.savedPrompt = failure;
                                this.savedHolder = versionRef;
                                this.savedStatus = failure;
                                this.savedValue = null;
                                // savedStatus and savedPrompt both hold the timeout, so case 6 can
                                // restore it both as the value to throw and as the error to
                                // report.
                                this.label = 6;
                                emitOutcome = flowCollector.emit(wrapped, this);
                            } catch (Throwable ex) {
                                thrown = ex;
                                reportedError = failure;
                                break failureEmitFailed;
                            }
                            if (emitOutcome == coroutineSuspended) {
                                return coroutineSuspended;
                            }
                            // After a direct emit the timeout becomes the reported error, and it
                            // is then thrown below.
                            reportedError = failure;
                        }
                        try {
                            // Throwing inside this try hands the timeout to thrown and so to the
                            // final block.
                            throw failure;
                        } catch (Throwable ex) {
                            thrown = ex;
                        }
                    }
                }
            }
            // The throwing ending, reached by timeouts, cancellations, Throwables that are not
            // Exceptions, and failure emits that themselves threw. reportedError is null for the
            // non-Exception cases.
            GenAiInsightProcessor processor = this.owner;
            RequestSignature req = this.request;
            String description = (String) descriptionRef.element;
            String text = textBuffer.toString();
            text.getClass();
            processor.reportResult(req, description, promptData, text, progressBldr, reportedError, (String) versionRef.element);
            GenAiInsightProcessor.getActiveJobs(processor).remove(ListUtils.getJob(((CoroutineScope) coroutineScope).getCoroutineContext()));
            // The throwable leaves through the outer catch and sneakyThrow and propagates to the
            // caller of invokeSuspend.
            throw thrown;
        } catch (Throwable thrownUnchecked) {
            throw sneakyThrow(thrownUnchecked);
        }
    }

    /**
     * Builds the instance for one run from the four inputs and the given continuation. obj is
     * stored as the scope, which invokeSuspend reads in state 0.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        GenerateInsightContinuation generateInsightContinuation = new GenerateInsightContinuation(this.owner, this.request, this.config, this.collector, continuation);
        generateInsightContinuation.scope = obj;
        return generateInsightContinuation;
    }

    /**
     * Throws any Throwable without declaring it. T is erased at run time, so the cast has no
     * effect and the same object is thrown. The RuntimeException return type only lets callers
     * write throw in front of the call; the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
