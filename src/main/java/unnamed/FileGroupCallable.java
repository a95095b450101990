/*
 * Bundles several unrelated asynchronous steps into one AsyncCallable, chosen by caseIndex and
 * reading four untyped slots. Each constructor stores its arguments in its own slot order, so
 * call() works only when the case index matches the constructor that filled the slots. That means
 * the GroupValidator constructor for cases 0 and 2, the download-result one for 1, the
 * ShareContext one for 3, the StartupService one for 4, the MetricServiceImpl one for 5, and the
 * source/input one for 6 and above. Cases 0 and 2 form a chain: case 0 resubmits itself as case 2
 * through the manager's store, and case 2 collects the group before handing it on with the
 * callback.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class FileGroupCallable implements AsyncCallable {
    // Selects which of the bundled callables call() runs.
    private final int caseIndex;
    /**
     * Slots whose types depend on the constructor used; the case that reads them casts each one
     * back to its real type.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Fills the slots for cases 0 and 2: the validator goes in first, the group key in second, the
     * callback in third and the values list in fourth.
     */
    public FileGroupCallable(GroupValidator validator, GroupKey2 groupKey, AsyncFunction callback, List values, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = validator;
        this.second = groupKey;
        this.third = callback;
        this.fourth = values;
    }

    @Override // unnamed.AsyncCallable
    public final ListenableFuture call() throws Exception {
        int caseIndex = this.caseIndex;
        int index = 0;
        switch (caseIndex) {
            case 0:
                {
                    Object values = this.fourth;
                    Object callback = this.third;
                    Object groupKey = this.second;
                    Object validator = this.first;
                    GroupValidator manager = (GroupValidator) validator;
                    // Case 0 does no work itself. It builds a case-2 copy with the same four slots
                    // and submits it through the manager's store on the manager's executor,
                    // returning that future.
                    FileGroupCallable next = new FileGroupCallable(manager, (GroupKey2) groupKey, (AsyncFunction) callback, (List) values, 2);
                    Executor executor = manager.executor;
                    return manager.store.submitAsync(next, executor);
                }
            case 1:
                {
                    // Runs after processGroup and readFileGroup have both succeeded, so both
                    // futures are read with getDone. It then checks the group with AppUsageUtil
                    // and hands off to the completion callback held in the first slot.
                    GroupDownloadResult downloadResult = (GroupDownloadResult) FutureUtils.getDone((Future) this.third);
                    OptionalValue groupOptions = (OptionalValue) FutureUtils.getDone((Future) this.fourth);
                    CompletionCallback callback = (CompletionCallback) ((OptionalValue) this.first).get();
                    AppUsageUtil.verifyGroup(((GroupKeyAndGroup) this.second).group);
                    return callback.onComplete();
                }
            case 2:
                {
                    Object groupKey = this.second;
                    Object validator = this.first;
                    // Collects the group on the manager's executor first, then chains a
                    // GroupCallbackFunction carrying the same key, callback and values, so the
                    // callback runs on the collected result.
                    GroupCollectCallable collect = new GroupCollectCallable(validator, groupKey, 4);
                    GroupValidator manager = (GroupValidator) validator;
                    ListenableFuture collected = FutureUtils.submitAsync(collect, manager.executor);
                    Object values = this.fourth;
                    Object callback = this.third;
                    return manager.chain(collected, new GroupCallbackFunction(manager, (GroupKey2) groupKey, (AsyncFunction) callback, (List) values, 10));
                }
            case 3:
                {
                    // Starts from an already-completed true future and appends one ShareStep per
                    // key, so the steps run one after another rather than in parallel. Keys and
                    // file-value futures are paired by index, so fileValues must be at least as
                    // long as keys. Each value is read with getDone while the chain is built. With
                    // two keys the chain is true, then step(key0, value0), then step(key1,
                    // value1), then the TaskFunction.
                    ListenableFuture chain = FutureUtils.immediateFuture(true);
                    Object context;
                    while (true) {
                        Object keys = this.third;
                        context = this.second;
                        if (index >= ((List) keys).size()) {
                            break;
                        }
                        Object fileValues = this.fourth;
                        GroupKey key = (GroupKey) ((List) keys).get(index);
                        FileValue value = (FileValue) FutureUtils.getDone((Future) ((List) fileValues).get(index));
                        chain = FutureUtils.transformAsync(chain, new ShareStep(context, key, value, 12, null), ((ShareContext) context).executor);
                        index++;
                    }
                    Object result = this.first;
                    // The final TaskFunction receives the Boolean from the first slot. With an
                    // empty key list it applies directly to the initial true future.
                    return FutureUtils.transform(chain, new TaskFunction(result, 17), ((ShareContext) context).executor);
                }
            case 4:
                {
                    Object customTimestamps = this.first;
                    Object timingsBuilder = this.fourth;
                    // Copies custom timestamps into the timings as offsets from the start
                    // timestamp. An absent map is skipped silently, and a failed future is logged
                    // as a warning and skipped, so the metric is recorded either way.
                    applyTimestamps: {
                        Map map;
                        try {
                            map = (Map) ((OptionalValue) FutureUtils.getDone((Future) customTimestamps)).orNull();
                            if (map == null) {
                                break applyTimestamps;
                            }
                        } catch (Exception exception) {
                            ((LoggingApi) ((LoggingApi) ((LoggingApi) PrimesLog.LOGGER.atWarning()).withCause(exception))
                                    .withInjectedLogSite("com/google/android/libraries/performance/primes/metrics/startup/StartupMetricRecordingService",
                                    "setCustomTimestamps", 118, "StartupMetricRecordingService.java"))
                                    .log("Failed to get custom timestamps future");
                            break applyTimestamps;
                        }
                        MessageBuilder builder = (MessageBuilder) timingsBuilder;
                        long startTimestamp = ((StartupTimings) builder.instance).startTimestamp;
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            Integer key = (Integer) entry.getKey();
                            key.intValue();
                            // Offsets are relative to the session start: a timestamp of 1500 with
                            // startTimestamp 1000 is stored as 500.
                            long offset = (Long) entry.getValue() - startTimestamp;
                            // The builder's message is copied before the first write if it is not
                            // mutable. The timestamps map inside it is likewise replaced by a
                            // mutable copy before put.
                            if (!builder.instance.isMutable()) {
                                builder.copyOnWriteInternal();
                            }
                            StartupTimings timings = (StartupTimings) builder.instance;
                            ProtoMap timestamps = timings.customTimestamps;
                            if (!timestamps.isMutable) {
                                timings.customTimestamps = timestamps.mutableCopy();
                            }
                            timings.customTimestamps.put(key, offset);
                        }
                    }
                    Object service = this.second;
                    MetricBuilder metric = MetricBuilders.newBuilder();
                    MessageBuilder serviceInfoBuilder = ServiceInfo2.DEFAULT_INSTANCE.createBuilder();
                    MessageBuilder sessionBuilder = StartupSession.DEFAULT_INSTANCE.createBuilder();
                    // Each recording gets a fresh session id taken from the low 64 bits of a
                    // random UUID.
                    long sessionId = UUID.randomUUID().getLeastSignificantBits();
                    if (!sessionBuilder.instance.isMutable()) {
                        sessionBuilder.copyOnWriteInternal();
                    }
                    GeneratedMessageLite sessionInstance = sessionBuilder.instance;
                    StartupSession session = (StartupSession) sessionInstance;
                    // Each field write also sets its presence bit: bit 1 for the session id, 2 for
                    // the startup type and 0x10 for the timings.
                    session.bitField0 |= 1;
                    session.sessionId = sessionId;
                    if (!sessionInstance.isMutable()) {
                        sessionBuilder.copyOnWriteInternal();
                    }
                    GeneratedMessageLite typedInstance = sessionBuilder.instance;
                    StartupSession typedSession = (StartupSession) typedInstance;
                    typedSession.startupType = 2;
                    typedSession.bitField0 = 2 | typedSession.bitField0;
                    if (!typedInstance.isMutable()) {
                        sessionBuilder.copyOnWriteInternal();
                    }
                    StartupSession timedSession = (StartupSession) sessionBuilder.instance;
                    // buildPartial freezes the timings as they stand, including any offsets added
                    // above. getClass throws on null, so a null message never reaches the field.
                    StartupTimings builtTimings = (StartupTimings) ((MessageBuilder) timingsBuilder).buildPartial();
                    builtTimings.getClass();
                    timedSession.startupTimings = builtTimings;
                    timedSession.bitField0 = 0x10 | timedSession.bitField0;
                    if (!serviceInfoBuilder.instance.isMutable()) {
                        serviceInfoBuilder.copyOnWriteInternal();
                    }
                    MetricRecorder recorder = ((StartupService) service).metricRecorder;
                    Object startupInfo = this.third;
                    ServiceInfo2 serviceInfo = (ServiceInfo2) serviceInfoBuilder.instance;
                    StartupSession builtSession = (StartupSession) sessionBuilder.buildPartial();
                    builtSession.getClass();
                    serviceInfo.startupSession = builtSession;
                    serviceInfo.bitField0 |= 0x400;
                    metric.setMetric((ServiceInfo2) serviceInfoBuilder.buildPartial());
                    // The startup info future is read with getDone; if its optional is absent,
                    // orNull leaves startupInfo null.
                    metric.startupInfo = (AppStartupInfo) ((OptionalValue) FutureUtils.getDone((Future) startupInfo)).orNull();
                    metric.metricExtension = null;
                    metric.setUnsampled(true);
                    return recorder.record(metric.build());
                }
            case 5:
                {
                    MetricServiceImpl service = (MetricServiceImpl) this.first;
                    // Sampling is checked before anything is built. A rejected metric is logged at
                    // info level and returns an already-completed void future.
                    if (!((TimerConfig) service.samplingSupplier.getValue()).shouldRecord()) {
                        ((LoggingApi) ((LoggingApi) PrimesLog.LOGGER.atInfo())
                                .withInjectedLogSite("com/google/android/libraries/performance/primes/metrics/timer/TimerMetricServiceImpl",
                                "recordSystemHealthMetricInBackground", 435, "TimerMetricServiceImpl.java"))
                                .log("TimerMetric not recorded, metric was rejected by sampling configuration.");
                        return FutureUtils.IMMEDIATE_VOID;
                    }
                    Object token = this.second;
                    Object timerType = this.third;
                    OptionalValue timerOptions = ((TimerConfigHolder) service.timerConfigSupplier.get()).options;
                    MetricRecorder recorder = service.metricRecorder;
                    MetricBuilder metric = MetricBuilders.newBuilder();
                    metric.setHighPriority(true);
                    metric.timerType = (TimerType) timerType;
                    OptionalValue options = (OptionalValue) service.optionsSupplier.get();
                    MessageBuilder serviceInfoBuilder = ServiceInfo2.DEFAULT_INSTANCE.createBuilder();
                    // Picks which clock pair of the token's interval yields the duration. The
                    // secondary times are used when the transformed options give true; the primary
                    // times are used otherwise, including when the options are absent, because of
                    // or(false).
                    boolean useSecondaryTime = (Boolean) options.transform(new TaskRunner(15)).or(false);
                    MessageBuilder timerStatBuilder = TimerStat.DEFAULT_INSTANCE.createBuilder();
                    long endTime;
                    long startTime;
                    if (useSecondaryTime) {
                        TimerInterval interval = ((WorkToken) token).interval;
                        endTime = interval.end.secondaryTime;
                        startTime = interval.start.secondaryTime;
                    } else {
                        TimerInterval interval = ((WorkToken) token).interval;
                        endTime = interval.end.primaryTime;
                        startTime = interval.start.primaryTime;
                    }
                    // For example, an interval from 100 to 250 gives a durationMs of 150.
                    long duration = endTime - startTime;
                    if (!timerStatBuilder.instance.isMutable()) {
                        timerStatBuilder.copyOnWriteInternal();
                    }
                    GeneratedMessageLite timerStatInstance = timerStatBuilder.instance;
                    TimerStat timerStat = (TimerStat) timerStatInstance;
                    timerStat.bitField0 = 1 | timerStat.bitField0;
                    timerStat.durationMs = duration;
                    // Only a token whose kind is 1 gets past this point; any other kind makes call
                    // throw a RuntimeException.
                    if (((WorkToken) token).kind - 1 != 0) {
                        throw new RuntimeException(null, null);
                    }
                    if (!timerStatInstance.isMutable()) {
                        timerStatBuilder.copyOnWriteInternal();
                    }
                    TimerStat statusStat = (TimerStat) timerStatBuilder.instance;
                    // Status 0 is written together with its presence bit 2.
                    statusStat.status = 0;
                    statusStat.bitField0 = 2 | statusStat.bitField0;
                    TimerStat builtStat = (TimerStat) timerStatBuilder.buildPartial();
                    if (!serviceInfoBuilder.instance.isMutable()) {
                        serviceInfoBuilder.copyOnWriteInternal();
                    }
                    Object eventName = this.fourth;
                    ServiceInfo2 serviceInfo = (ServiceInfo2) serviceInfoBuilder.instance;
                    builtStat.getClass();
                    serviceInfo.timerStat = builtStat;
                    serviceInfo.bitField0 |= 0x10;
                    metric.setMetric((ServiceInfo2) serviceInfoBuilder.buildPartial());
                    // The event name from the fourth slot becomes the custom event name.
                    // startupInfo stays null for timer metrics.
                    metric.customEventName = (String) eventName;
                    metric.startupInfo = null;
                    return recorder.record(metric.build());
                }
            case 6:
                {
                    Object source = this.second;
                    // Maps the input through a ValueFunction on the direct executor, then applies
                    // the caller's function on the caller's executor. It finally combines source,
                    // mapped and applied in a ResultFunction, again on the direct executor.
                    ValueFunction valueFunction = new ValueFunction(source, 16);
                    Object executor = this.fourth;
                    Object function = this.first;
                    Object input = this.third;
                    DirectExecutor direct = DirectExecutor.INSTANCE;
                    ListenableFuture mapped = FutureUtils.transform((ListenableFuture) input, valueFunction, direct);
                    ListenableFuture applied = FutureUtils.transform(mapped, (AsyncFunction) function, (Executor) executor);
                    return FutureUtils.transform(applied, new ResultFunction(source, mapped, applied, 5, null), direct);
                }
            default:
                {
                    // Any index above 6 defers all work to a ResultFunction holding the source,
                    // function and executor, applied to the input future on the direct executor.
                    Object executor = this.fourth;
                    Object function = this.first;
                    AsyncFunction wrapped = new ResultFunction(this.second, function, executor, 6, null);
                    return FutureUtils.transform((ListenableFuture) this.third, wrapped, DirectExecutor.INSTANCE);
                }
        }
    }

    /**
     * Fills the slots for case 3: the result goes in first, the context in second, the keys in
     * third and the file-value futures in fourth.
     */
    public FileGroupCallable(ShareContext context, List keys, List fileValues, Boolean result, int caseIndex) {
        this.caseIndex = caseIndex;
        this.second = context;
        this.third = keys;
        this.fourth = fileValues;
        this.first = result;
    }

    /**
     * Fills the slots for case 4: the timestamps future goes in first, the service in second, the
     * startup-info future in third and the timings builder in fourth.
     */
    public FileGroupCallable(StartupService service, MessageBuilder timingsBuilder, ListenableFuture customTimestamps,
            ListenableFuture startupInfo, int caseIndex) {
        this.caseIndex = caseIndex;
        this.second = service;
        this.fourth = timingsBuilder;
        this.first = customTimestamps;
        this.third = startupInfo;
    }

    /**
     * Fills the slots for case 5: the service goes in first, the token in second, the timer type
     * in third and the event name in fourth.
     */
    public FileGroupCallable(MetricServiceImpl service, String eventName, TimerType timerType, WorkToken token, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = service;
        this.fourth = eventName;
        this.third = timerType;
        this.second = token;
    }

    /**
     * Fills the slots for case 1: the callback goes in first, the key and group in second, and the
     * two result futures in third and fourth.
     */
    public FileGroupCallable(ListenableFuture downloadResult, ListenableFuture groupOptions, OptionalValue callback,
            GroupKeyAndGroup keyAndGroup, int caseIndex) {
        this.caseIndex = caseIndex;
        this.third = downloadResult;
        this.fourth = groupOptions;
        this.first = callback;
        this.second = keyAndGroup;
    }

    /**
     * Fills the slots for case 6 and above: the function goes in first, the source in second, the
     * input future in third and the executor in fourth.
     */
    public FileGroupCallable(Object source, ListenableFuture input, AsyncFunction function, Executor executor, int caseIndex) {
        this.caseIndex = caseIndex;
        this.second = source;
        this.third = input;
        this.first = function;
        this.fourth = executor;
    }
}
