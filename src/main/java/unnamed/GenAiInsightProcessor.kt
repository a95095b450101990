/*
 * Serves battery-usage insight requests end to end. computeStatus checks the device language and
 * opens a model session. generateInsight, under primaryMutex, either returns a matching cached
 * insight, joins a matching running inference, or launches a new insight job, and then waits for
 * the result with a configured timeout. runLookup turns a request's battery events into
 * PromptData: a total or daily-average consumption, a comparison with earlier days shifted onto
 * the target day, and top apps with placeholder tokens and drain reasons. reportResult maps an
 * outcome or exception into an insight log proto. The companion accessors expose private fields to
 * the launched job.
 */
package unnamed

import android.content.Context
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import unnamed.BatterySaverHelpers as ListUtils
import unnamed.GenAiFlags as BatteryAdvancedInfoAccessor
import unnamed.GenAiRequests as MessageBuilder
import unnamed.InsightResultHolder as ResultHolder

/**
 * Handles the generation of battery insights, managing AI session, caches results,
 * and executes prompt construction logic.
 */
class GenAiInsightProcessor(
    @JvmField val scheduler: AiCoreFeatureLoader,
    private val store: RequestResult,
    @JvmField val reporter: RequestResult,
    private val eventHolder: EventHolder,
    private val activeInferenceHolder: ActiveInferenceHolder,
    private val context: RequestResult,
    @JvmField val clock: FeedbackSender,
    private val trace: EventLog,
    private val settings: RequestResult,
    private val serviceFactory: Buffer2,
    val deviceState: DeviceInfo,
    val coroutineScope: CoroutineScope,
    @JvmField val dateProvider: DateProvider,
) {
    /**
     * Log used by computeStatus and generateInsight; runLookup records into trace.first instead,
     * so prompt-building actions go to a different log.
     */
    @JvmField val eventLog: EventLog = serviceFactory.createEventLog(
        ClassLoggerFactory.forInternalName("com/google/android/apps/turbo/genaiservice/service/GenAiServiceProcessorImpl"),
    )
    /**
     * Holds the model version last passed to initSession, despite its name; it stays null until
     * refreshDayIfNeeded first initialises a session, which forces that first call to initialise.
     */
    private var lastDay: Int? = null

    /** The device facts, under the name the feedback coroutine reads them by. */
    @JvmField val deviceInfo: DeviceInfo = deviceState

    /** What a prompt update runs on: the AiCore client (InsightSuspendAction). */
    @JvmField val handler: AiCoreFeatureLoader = scheduler
    /**
     * primaryMutex makes the cache check, the active-job lookup and the launch of a new job one
     * step, so two concurrent generateInsight calls cannot both launch a job for the same request;
     * secondaryMutex only guards session initialisation in refreshDayIfNeeded.
     */
    private val primaryMutex = Mutex()
    private val secondaryMutex = Mutex()

    /**
     * An empty title gives "English"; otherwise the title is parsed as a BCP 47 language tag and
     * its language is named in US English, so a title of "fr" gives "French".
     */
    fun languageDisplayName(bty: ProtoActionResult): String {
        return bty.title.run {
            if (isEmpty()) "English" else java.util.Locale.forLanguageTag(this).getDisplayLanguage(Locale.US)
        }
    }

    /**
     * Reports whether insights can be produced, as a status proto whose code comes from the
     * session status; it also logs the call before and after session creation under the configured
     * feature id and model version.
     */
    suspend fun computeStatus(): ProtoIntPairMessage {
        val featureId = BatteryAdvancedInfoAccessor.batteryUsageSummaryAicoreFeatureId.toInt()
        val modelVersion = BatteryAdvancedInfoAccessor.batteryUsageSummaryAicoreModelVersion.toInt()
        // Only the language code is compared, so any English region variant passes and every other
        // language fails.
        val isDeviceEnglish = java.util.Locale.ENGLISH.language == java.util.Locale.getDefault().language
        eventLog.record(GenAiLogActionStatusCall(featureId, modelVersion, 0))
        if (!isDeviceEnglish) {
            // A non-English device logs error 10 at severe level and throws before any session is
            // created, so callers must handle IllegalStateException.
            GenAiLogActionError(10).log((eventLog.second as GoogleLogger).atSevere())
            throw IllegalStateException()
        } else {
            val status = scheduler.createSession(
                featureId,
                modelVersion,
            )
            eventLog.record(GenAiLogActionStatusCall(featureId, status, 2))
            // Status 1 starts a background prompt update on coroutineScope; it is not awaited, so
            // the status returned below never waits on it.
            if (status == 1) {
                eventLog.record(GenAiLogActionInfo(featureId, 0))
                coroutineScope.launch { runPromptUpdate(this@GenAiInsightProcessor, featureId, modelVersion) }
            }

            // Session status to reported code: 0 gives 4, 3 gives 3, and any other value,
            // including 1, gives 5.
            val statusCode = when (status) {
                0 -> 4
                3 -> 3
                else -> 5
            }
            val builder = ProtoIntPairMessage.DEFAULT_INSTANCE.createBuilder()
            // Protobuf-lite builder pattern used throughout: copyOnWrite makes the builder's
            // instance private before its fields are written directly, and each OR into bitField0
            // marks the written field as present.
            builder.copyOnWrite()
            (builder.instance as ProtoIntPairMessage).apply {
                maxCount = DurationUtils.toEnumNumber(statusCode)
                bitField0 = bitField0 or 1
            }
            return builder.build() as ProtoIntPairMessage
        }
    }

    /**
     * Initialises the session when none exists, on the first call, or when the configured model
     * version differs from the one last used; the lock makes concurrent callers see the updated
     * lastDay and initialise only once.
     */
    suspend fun refreshDayIfNeeded() {
        val modelVersion = BatteryAdvancedInfoAccessor.batteryUsageSummaryAicoreModelVersion.toInt()

        secondaryMutex.withLock {
            if (!scheduler.hasSession() || lastDay == null || lastDay != modelVersion) {
                val featureId = BatteryAdvancedInfoAccessor.batteryUsageSummaryAicoreFeatureId.toInt()
                scheduler.initSession(featureId, modelVersion)
                lastDay = modelVersion
            }
        }
    }

    /**
     * Returns an insight for the request, shared between concurrent callers where their request
     * signatures match; failures from the inference job are rethrown, and a wait past the
     * configured timeout throws TimeoutCancellationException.
     */
    suspend fun generateInsight(actionResult: ProtoActionResult): ProtoGenAiResult {
        val resultType = GenAiResultType.forNumber(
            actionResult.actionCount,
        ) ?: GenAiResultType.UNRECOGNIZED
        // Action counts that GenAiResultType does not know become UNRECOGNIZED rather than null.
        eventLog.record(GenAiLogActionSection(resultType, 8))
        val instant = dateProvider.now()
        val today = instant.atZone(ZoneId.systemDefault()).toLocalDate()
        val zoneId = ZoneId.systemDefault()
        // Earliest local date among the events of the requested priority.
        var oldestEventDate: LocalDate? = null
        // A priority of -1 stands for all priorities, and oldestEventDate then stays null.
        // Otherwise, if that priority's events fall on day 5 and day 3, the value becomes day 3.
        if (actionResult.priority != -1) {
            val events = Collections.unmodifiableMap(actionResult.actionDetails)[actionResult.priority]
                ?.let { Collections.unmodifiableMap(it.events) }
                ?.values
            if (events != null) {
                for (event in events) {
                    val eventDate = MessageBuilder.localDateOf(event, zoneId)
                    if (oldestEventDate == null || oldestEventDate > eventDate) {
                        oldestEventDate = eventDate
                    }
                }
            }
        }
        val requestType = GenAiResultType.forNumber(
            actionResult.actionCount,
        ) ?: GenAiResultType.UNRECOGNIZED
        // This signature is the key compared with both the cached insight and the running job
        // below, and it is handed to a new job.
        val sig =
            RequestSignature(
                oldestEventDate,
                zoneId,
                today,
                requestType,
                instant,
            )
        var pendingResult: ResultHolder? = null
        primaryMutex.withLock {
            // The cached insight is looked up by the signature's target date, so at most one
            // cached result per target date is visible here.
            val cached = store.load(
                sig.targetDate,
            ) as CachedInsight?
            val holder = activeInferenceHolder
            // Under the holder's own lock, returns the running job; a job that is no longer active
            // is logged and cleared, so it can never be matched as a running inference.
            val activeEntry: ActiveJobEntry? = synchronized(holder.lock) {
                val current = holder.activeJob
                if (current != null && current.job.isActive) {
                    current
                } else {
                    if (current != null) {
                        (ActiveInferenceHolder.logger.atWarning()
                            .withInjectedLogSite(
                                "com/google/android/apps/turbo/genaiservice/service/core/ActiveInferenceHolderImpl",
                                "getActiveInferenceIfRunning\$<anonymous>",
                                22,
                                "ActiveInferenceHolderImpl.kt",
                            ) as LoggingApi).log(
                            "getActiveInferenceIfRunning found an inactive job. Clearing.",
                        )
                        holder.activeJob = null
                    }
                    null
                }
            }

            val cachedSignature = cached?.requestSignature
            val activeSignature = activeEntry?.request

            // 1: cached result matches, 3: running job matches, 2: a new job is needed.
            val decision = when {
                cachedSignature != null && MessageBuilder.matchesRequest(
                    sig,
                    cachedSignature,
                    today,
                ) -> {
                    1
                }

                activeSignature != null && MessageBuilder.matchesRequest(
                    sig,
                    activeSignature,
                    today,
                ) -> {
                    3
                }

                else -> {
                    2
                }
            }

            eventLog.record(
                GenAiLogActionInfo(
                    decision,
                    2,
                ),
            )

            when (decision) {
                1 -> {
                    // A cache hit cancels any running inference before returning; the return from
                    // inside withLock still releases primaryMutex.
                    holder.cancelActiveInference()
                    val cachedInsight = cached!!
                    val content = cachedInsight.content
                    eventLog.record(
                        GenAiLogActionCacheHit(
                            resultType,
                            content,
                            cachedInsight,
                            2,
                        ),
                    )
                    // The timestamp is the cached request's instant, not the current one, so a
                    // repeated request reports when the insight was first requested.
                    return FeatureEligibilityServiceMethods.buildUsageEvent(
                        resultType,
                        content,
                        cachedInsight.requestSignature.requestInstant,
                    )
                }

                3 -> {
                    // Joins the running job by waiting on its result holder; no new job is
                    // launched and nothing is cancelled.
                    pendingResult = activeEntry!!.resultHolder
                }

                else -> {
                    // A new job cancels the previous inference, launches runInsightJob with a
                    // fresh result holder and then registers it. Both steps happen inside
                    // primaryMutex, so no other generateInsight call can see the job launched but
                    // not yet registered.
                    holder.cancelActiveInference()
                    eventLog.record(GenAiLogActionError(11))
                    val resultHolder = ResultHolder(0)
                    val job =
                        coroutineScope.launch { runInsightJob(this@GenAiInsightProcessor, sig, actionResult, resultHolder) }
                    val entry =
                        ActiveJobEntry(
                            job,
                            resultHolder,
                            sig,
                        )
                    synchronized(holder.lock) {
                        val previous = holder.activeJob
                        // A still-active previous job is only logged and then overwritten, so the
                        // holder tracks only the newest job.
                        if (previous != null && previous.job.isActive) {
                            (ActiveInferenceHolder.logger.atWarning()
                                .withInjectedLogSite(
                                    "com/google/android/apps/turbo/genaiservice/service/core/ActiveInferenceHolderImpl",
                                    "setActiveInference\$<anonymous>",
                                    35,
                                    "ActiveInferenceHolderImpl.kt",
                                ) as LoggingApi).log(
                                "setActiveInference called while another job might still be active. Overwriting.",
                            )
                        }
                        holder.activeJob = entry
                        (ActiveInferenceHolder.logger.atInfo()
                            .withInjectedLogSite(
                                "com/google/android/apps/turbo/genaiservice/service/core/ActiveInferenceHolderImpl",
                                "setActiveInference\$<anonymous>",
                                38,
                                "ActiveInferenceHolderImpl.kt",
                            ) as LoggingApi).log(
                            "Set new active inference job: %s",
                            entry.job,
                        )
                    }
                    pendingResult = entry.resultHolder
                }
            }
        }
        // The wait happens outside primaryMutex, so other requests can be served meanwhile;
        // withTimeout throws TimeoutCancellationException when the configured milliseconds pass.
        val timeout = BatteryAdvancedInfoAccessor.config.inferenceTimeoutMillis()
        val result = withTimeout(timeout) { awaitInsightResult(pendingResult, resultType) }
        // Rethrows any failure stored in the result by the job; only a successful outcome is
        // logged and returned.
        val outcome = result.getOrThrow()
        eventLog.record(
            GenAiLogActionCacheHit(
                resultType,
                outcome,
                sig,
                3,
            ),
        )
        // A fresh result takes its type from the outcome but its timestamp from this request's
        // instant.
        return FeatureEligibilityServiceMethods.buildUsageEvent(
            outcome.resultType,
            outcome.content,
            sig.requestInstant,
        )
    }

    /**
     * Builds an InsightLogProto describing one request, its outcome or exception, its payload and
     * its prompt data, and writes it to the reporter's sink only while insightLoggingEnabled is
     * set.
     */
    fun reportResult(
        request: RequestSignature,
        timeZoneId: String?,
        promptData: PromptData?,
        deviceCountry: String,
        payloadBuilder: unnamed.MessageBuilder<*>,
        error: Exception?,
        appLabelMapTokensObfuscated: String,
    ) {
        val deviceInfoProviderImpl = deviceState
        val locale = deviceInfoProviderImpl.locale()
        // Presence bits in this proto: 1 result status, 2 timestamp, 4 time zone, 8 country, 0x10
        // payload, 0x20 insight type, 0x40 app label tokens, 0x80 locale, 0x100 brand, 0x200
        // prompt data.
        val insightLogBuilder = InsightLogProto.DEFAULT_INSTANCE.createBuilder()
        val requestTimestamp = request.requestInstant.toEpochMilli()
        insightLogBuilder.copyOnWrite()
        (insightLogBuilder.instance as InsightLogProto).apply {
            bitField0 = bitField0 or 2
            this.requestTimestamp = requestTimestamp
        }
        // Time zone and country are only recorded with detailed logging enabled; a null zone is
        // written as an empty string.
        if (deviceInfoProviderImpl.isDetailedLoggingEnabled()) {
            val zone = timeZoneId ?: ""
            insightLogBuilder.copyOnWrite()
            (insightLogBuilder.instance as InsightLogProto).apply {
                bitField0 = bitField0 or 4
                this.timeZoneId = zone
            }
            insightLogBuilder.copyOnWrite()
            (insightLogBuilder.instance as InsightLogProto).apply {
                bitField0 = bitField0 or 8
                this.deviceCountry = deviceCountry
            }
        }
        // Timeout is tested before the general cancellation case because
        // TimeoutCancellationException is itself a CancellationException. So success gives 3, a
        // timeout or any non-cancellation exception gives 4, and plain cancellation gives 5.
        val resultStatus = when {
            error == null -> 3
            error is TimeoutCancellationException || error !is CancellationException -> 4
            else -> 5
        }
        insightLogBuilder.copyOnWrite()
        (insightLogBuilder.instance as InsightLogProto).apply {
            this.resultStatus = DurationUtils.toEnumNumber(resultStatus)
            bitField0 = bitField0 or 1
        }
        // The order of the checks matters: the prompt exceptions are matched before the
        // cancellation types. InferenceException codes map one by one, with 7 and 31 both giving
        // 20 and 13 and 17 both giving 24; unknown codes give 15 and any other exception gives
        // 102.
        val insightType = when {
            error == null -> 2
            error is EmptyPromptException -> 6
            error is PromptGenerationException -> 14
            error is TimeoutCancellationException -> 4
            error is CancellationException -> 13
            error is InferenceException -> when (error.errorCode) {
                2 -> 16
                3 -> 17
                4 -> 18
                5 -> 19
                7 -> 20
                8 -> 21
                9 -> 22
                11 -> 23
                13, 17 -> 24
                24 -> 25
                31 -> 20
                27 -> 26
                28 -> 27
                606 -> 29
                607 -> 28
                else -> 15
            }
            else -> 102
        }
        insightLogBuilder.copyOnWrite()
        (insightLogBuilder.instance as InsightLogProto).apply {
            // The stored value is the code minus 2, so success (2) is stored as 0, a timeout (4)
            // as 2 and an unknown exception (102) as 100.
            this.insightType = insightType - 2
            bitField0 = bitField0 or 0x20
        }
        // The payload builder is built here, once per report, and must produce a PayloadProto or
        // the cast throws.
        val payload = payloadBuilder.build() as PayloadProto
        insightLogBuilder.copyOnWrite()
        (insightLogBuilder.instance as InsightLogProto).apply {
            this.payload = payload
            bitField0 = bitField0 or 0x10
        }
        insightLogBuilder.copyOnWrite()
        (insightLogBuilder.instance as InsightLogProto).apply {
            bitField0 = bitField0 or 0x40
            this.appLabelMapTokensObfuscated = appLabelMapTokensObfuscated
        }
        // A missing locale, and below a missing brand, is written as "N/A". The brand cast needs
        // deviceState to be a DeviceInfoProviderImpl and throws ClassCastException otherwise.
        val localeValue = locale ?: "N/A"
        insightLogBuilder.copyOnWrite()
        (insightLogBuilder.instance as InsightLogProto).apply {
            bitField0 = bitField0 or 0x80
            this.locale = localeValue
        }
        val deviceBrand = (deviceInfoProviderImpl as DeviceInfoProviderImpl).deviceBrand()
        val deviceBrandValue = deviceBrand ?: "N/A"
        insightLogBuilder.copyOnWrite()
        (insightLogBuilder.instance as InsightLogProto).apply {
            bitField0 = bitField0 or 0x100
            this.deviceBrand = deviceBrandValue
        }
        if (promptData != null) {
            val promptBuilder = PromptDataProto.DEFAULT_INSTANCE.createBuilder()
            promptBuilder.copyOnWrite()
            (promptBuilder.instance as PromptDataProto).apply {
                bitField0 = bitField0 or 1
                this.consumptionPercentage = promptData.consumptionPercentage
            }
            // Target period ordinals 0, 1, 2 and 3 map to 6, 4, 5 and 3, and are stored minus 2,
            // so as 4, 2, 3 and 1; any other ordinal throws.
            val promptTarget = when (promptData.targetPeriod.ordinal) {
                0 -> 6
                1 -> 4
                2 -> 5
                3 -> 3
                else -> throw NoWhenBranchMatchedException()
            }
            promptBuilder.copyOnWrite()
            (promptBuilder.instance as PromptDataProto).apply {
                this.promptTarget = promptTarget - 2
                bitField0 = bitField0 or 2
            }
            // Builds one consumption context per top app. An app with no reasons gets the single
            // NO_STANDOUT_CONTEXT entry, and otherwise each reason is added by its ordinal.
            for (app in promptData.topApps) {
                val contextBuilder = ConsumptionContextProto.DEFAULT_INSTANCE.createBuilder()
                contextBuilder.copyOnWrite()
                (contextBuilder.instance as ConsumptionContextProto).apply {
                    bitField0 = bitField0 or 1
                    this.sharedConsumptionPercentage = app.sharedConsumptionPercentage
                }
                val reasons = app.additionalConsumptionContext
                if (reasons.isEmpty()) {
                    // The builder's context list is made mutable before each add, since a list
                    // from a built message can be read-only.
                    ConsumptionContexts.ensureMutable(contextBuilder)
                    ConsumptionContexts.add(ConsumptionContextType.NO_STANDOUT_CONTEXT, contextBuilder)
                } else {
                    for (reason in reasons) {
                        ConsumptionContexts.ensureMutable(contextBuilder)
                        val contextType = when (reason.ordinal) {
                            0 -> ConsumptionContextType.HIGH_DRAIN
                            1 -> ConsumptionContextType.HIGH_BACKGROUND
                            2 -> ConsumptionContextType.HIGH_USAGE
                            else -> throw NoWhenBranchMatchedException()
                        }
                        ConsumptionContexts.add(contextType, contextBuilder)
                    }
                }
                val consumptionContext = contextBuilder.build() as ConsumptionContextProto
                promptBuilder.copyOnWrite()
                (promptBuilder.instance as PromptDataProto).apply {
                    // appContext may still be the shared immutable list, so it is copied into a
                    // mutable one before the first add.
                    val current = appContext
                    if (!current.isModifiable()) {
                        appContext = GeneratedMessageLite.mutableCopy(current)
                    }
                    appContext.add(consumptionContext)
                }
            }
            val promptProto = promptBuilder.build() as PromptDataProto
            insightLogBuilder.copyOnWrite()
            (insightLogBuilder.instance as InsightLogProto).apply {
                this.promptData = promptProto
                bitField0 = bitField0 or 0x200
            }
        }
        val insightLogProto = insightLogBuilder.build() as InsightLogProto
        // The proto is built even when logging is off; only the write to the sink depends on the
        // flag, with bit 0x2000000 marking insightLog as set on the log event.
        if (BatteryAdvancedInfoAccessor.insightLoggingEnabled) {
            val sink = reporter
            val logEventBuilder = LogEventProto.DEFAULT_INSTANCE.createBuilder()
            logEventBuilder.copyOnWrite()
            (logEventBuilder.instance as LogEventProto).apply {
                insightLog = insightLogProto
                bitField0 = bitField0 or 0x2000000
            }
            val logEvent = LogEvents.build(logEventBuilder)
            (sink.value as LogSink).write(logEvent)
        }
    }

    /**
     * Builds the PromptData for a request from the action result: consumption over the target
     * events, a comparison with earlier days trimmed to the same time window, up to maxTopApps
     * apps with reasons, and the total active duration. It throws EmptyPromptException when no
     * short-session event remains.
     */
    fun runLookup(
        request: RequestSignature,
        actionResult: ProtoActionResult,
        labelCache: AppLabelCache
    ): PromptData {
        val targetDate = request.targetDate
        // trace is used as a triple here: first is the log, second the device info provider and
        // third the holder of the Android Context.
        val targetDateAction = GenAiLogActionSection(targetDate, 5)
        val tracer = trace
        val log = tracer.first as EventLog
        log.record(targetDateAction)
        val receivingDate = request.requestReceivingDate
        log.record(GenAiLogActionSection(receivingDate, 6))
        val priority = actionResult.priority
        val allPriorities = priority == -1
        // For priority -1, every detail and every event is taken except those keyed -1, and then
        // only events accepted by isShortSession are kept.
        val list = if (allPriorities) {
            Collections.unmodifiableMap(actionResult.actionDetails).filterKeys { it != -1 }.values.flatMap { detail ->
                Collections.unmodifiableMap(detail.events).filterKeys { it != -1 }.values
            }.filter { event ->
                ListUtils.isShortSession(
                    event,
                )
            }
        } else {
            // For one priority, only that detail's events count; a missing detail gives an empty
            // list and so EmptyPromptException below.
            Collections.unmodifiableMap(actionResult.actionDetails)[priority]
                ?.let { Collections.unmodifiableMap(it.events) }
                ?.filterKeys { it != -1 }
                ?.values
                ?.filter { event ->
                    ListUtils.isShortSession(
                        event,
                    )
                } ?: emptyList()
        }

        // reportResult maps this exception to insight type 6.
        if (list.isEmpty()) {
            throw EmptyPromptException()
        } else {
            val zoneId = request.timeZoneId
            // Only the all-priorities case can span several days, and only the first and last
            // events' start dates are compared, so the result depends on the list's iteration
            // order.
            val multipleDays = if (allPriorities) {
                val firstDate = ListUtils.getStartDate(
                    list.first(),
                    zoneId,
                )
                val lastDate = ListUtils.getStartDate(
                    list.last(),
                    zoneId,
                )
                firstDate != lastDate
            } else {
                false
            }
            log.record(GenAiLogActionCounter(multipleDays, 1))
            // Multi-day requests use the mean of the per-day sums, so days summing to 20 and 30
            // give 25; a single day uses the plain sum.
            val consumptionType: ConsumptionType = if (multipleDays) ConsumptionType.AVERAGE_CONSUMPTION else ConsumptionType.TOTAL_CONSUMPTION
            val averageType = ConsumptionType.AVERAGE_CONSUMPTION
            val consumption: Double = if (consumptionType == averageType) {
                // The list is non-empty here, so the fallback to 0.0 is never taken in practice.
                list.groupBy { ListUtils.getStartDate(it, zoneId) }.map { ListUtils.sumConsumption(it.value) }.takeIf { collection ->
                    collection.isNotEmpty()
                }?.average() ?: 0.0
            } else {
                ListUtils.sumConsumption(list)
            }

            log.record(BatteryLogAction(consumption, 1))

            // History for comparison is only gathered for single-day requests; multi-day requests
            // get an empty map and so no usual consumption.
            val map: Map<LocalDate, List<BatteryUsageEvent>> = if (!multipleDays) {
                val firstDate = ListUtils.getStartDate(list.first(), zoneId)
                val contextHolder = tracer.third

                // Loaded events are filtered with the same isShortSession rule as the requested
                // ones before being merged.
                val eligibleEvents = BatteryUsageRepository.loadEvents((contextHolder as RequestResult).value as Context, 0L).filter { event ->
                    ListUtils.isShortSession(event)
                }

                log.record(GenAiLogActionSection(eligibleEvents, 4))

                // The comparison window runs from the earliest start to the latest end of the
                // requested events.
                val windowStart = list.minOf { event -> event.startTimeMillis }
                val window = list.maxOf { event -> event.endTimeMillis }
                log.record(WindowTimeLogAction(windowStart, zoneId, 0))
                log.record(WindowTimeLogAction(window, zoneId, 2))

                val allEvents = eligibleEvents + list

                // Keying by start time keeps the last event for each start time, and the requested
                // list comes after the loaded events, so a requested event replaces a loaded one
                // with the same start.
                val allEventsByTime = allEvents.associateBy { event -> event.startTimeMillis }

                // Earlier days' events are shifted onto the first day and trimmed to the current window.
                allEventsByTime.values.groupBy { event ->
                    ListUtils.getStartDate(event, zoneId)
                }.mapValues { (eventDate, events) ->
                    if (eventDate.isBefore(firstDate)) {
                        events.mapNotNull { event ->
                            val between = ChronoUnit.DAYS.between(eventDate, firstDate)
                            val epochMilli = Instant.ofEpochMilli(event.startTimeMillis).atZone(zoneId).plusDays(between).toInstant().toEpochMilli()
                            val epochMilli2 = Instant.ofEpochMilli(event.endTimeMillis).atZone(zoneId).plusDays(between).toInstant().toEpochMilli()
                            // Shifted events that do not overlap the window are dropped.
                            if (epochMilli < window && epochMilli2 > windowStart) {
                                val max = maxOf(epochMilli, windowStart)
                                val min = minOf(epochMilli2, window)
                                val overlap = min - max
                                if (overlap > 0L) {
                                    // Partial overlaps are scaled down. A shifted event from 10:00
                                    // to 12:00, with battery going from 80 to 60, against a window
                                    // from 11:00 to 13:00 gives an overlap of one hour out of two,
                                    // so the ratio is 0.5. The start level becomes 70, the end
                                    // level 60, and the cents and per-app values are halved.
                                    val duration = epochMilli2 - epochMilli
                                    if (overlap != duration) {
                                        // Keeps the divisor at least 1 ms when computing the
                                        // ratio.
                                        val safeDuration = duration.coerceAtLeast(1L)
                                        val levelDrop = event.absoluteStartBatteryLevel - event.absoluteEndBatteryLevel
                                        val eventBuilder = event.toBuilder()
                                        val startLevel = event.absoluteStartBatteryLevel
                                        val durationValue = duration.toDouble()
                                        val levelDropValue = levelDrop.toDouble()
                                        eventBuilder.copyOnWrite()
                                        (eventBuilder.instance as BatteryUsageEvent).apply {
                                            bitField0 = bitField0 or 4
                                            // Levels are interpolated linearly along the event,
                                            // and toInt truncates the result.
                                            absoluteStartBatteryLevel = startLevel - ((max - epochMilli) / durationValue * levelDropValue).toInt()
                                        }
                                        val endLevel = event.absoluteStartBatteryLevel - (levelDropValue * ((min - epochMilli) / durationValue)).toInt()
                                        eventBuilder.copyOnWrite()
                                        (eventBuilder.instance as BatteryUsageEvent).apply {
                                            bitField0 = bitField0 or 8
                                            absoluteEndBatteryLevel = endLevel
                                        }
                                        val totalDelta = event.totalDeltaCents.toDouble()
                                        eventBuilder.copyOnWrite()
                                        val ratio = overlap.toDouble() / safeDuration
                                        (eventBuilder.instance as BatteryUsageEvent).apply {
                                            bitField0 = bitField0 or 0x10
                                            totalDeltaCents = (totalDelta * ratio).toLong()
                                        }
                                        eventBuilder.copyOnWrite()
                                        (eventBuilder.instance as BatteryUsageEvent).appDetails = ProtobufArrayList.emptyList()
                                        val scaledDetails = event.appDetails.map { detail ->
                                            val detailBuilder = detail.toBuilder()
                                            detailBuilder.copyOnWrite()
                                            (detailBuilder.instance as AppUsageDetail).apply {
                                                bitField0 = bitField0 or 0x100
                                                this.consumption = detail.consumption * ratio
                                            }
                                            detailBuilder.copyOnWrite()
                                            (detailBuilder.instance as AppUsageDetail).apply {
                                                bitField0 = bitField0 or 0x200
                                                foregroundConsumption = detail.foregroundConsumption * ratio
                                            }
                                            detailBuilder.copyOnWrite()
                                            (detailBuilder.instance as AppUsageDetail).apply {
                                                bitField0 = bitField0 or 0x400
                                                foregroundServiceConsumption = detail.foregroundServiceConsumption * ratio
                                            }
                                            detailBuilder.copyOnWrite()
                                            (detailBuilder.instance as AppUsageDetail).apply {
                                                bitField0 = bitField0 or 0x800
                                                backgroundConsumption = detail.backgroundConsumption * ratio
                                            }
                                            detailBuilder.copyOnWrite()
                                            (detailBuilder.instance as AppUsageDetail).apply {
                                                bitField0 = bitField0 or 0x1000
                                                cachedConsumption = detail.cachedConsumption * ratio
                                            }
                                            detailBuilder.copyOnWrite()
                                            (detailBuilder.instance as AppUsageDetail).apply {
                                                bitField0 = bitField0 or 0x2000
                                                foregroundTimeMillis = (detail.foregroundTimeMillis * ratio).toLong()
                                            }
                                            detailBuilder.copyOnWrite()
                                            (detailBuilder.instance as AppUsageDetail).apply {
                                                bitField0 = bitField0 or 0x4000
                                                backgroundTimeMillis = (detail.backgroundTimeMillis * ratio).toLong()
                                            }
                                            detailBuilder.copyOnWrite()
                                            (detailBuilder.instance as AppUsageDetail).apply {
                                                bitField0 = bitField0 or 0x8000
                                                activeTimeMillis = (detail.activeTimeMillis * ratio).toLong()
                                            }
                                            detailBuilder.copyOnWrite()
                                            (detailBuilder.instance as AppUsageDetail).apply {
                                                bitField0 = bitField0 or 0x10000
                                                foregroundServiceTimeMillis = (detail.foregroundServiceTimeMillis * ratio).toLong()
                                            }
                                            detailBuilder.build() as AppUsageDetail
                                        }
                                        eventBuilder.copyOnWrite()
                                        (eventBuilder.instance as BatteryUsageEvent).apply {
                                            val current = appDetails
                                            if (!current.isModifiable()) {
                                                appDetails = GeneratedMessageLite.mutableCopy(current)
                                            }
                                            GeneratedMessageLite.addAll(scaledDetails, appDetails)
                                        }
                                        eventBuilder.build() as BatteryUsageEvent
                                    } else {
                                        // An event that lies fully inside the window keeps its
                                        // values unchanged.
                                        event
                                    }
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                        }
                    } else {
                        emptyList()
                    }
                }.filterValues { it.isNotEmpty() }
            } else {
                emptyMap()
            }

            // The usual consumption is the mean of the trimmed per-day sums of earlier days, and
            // null when there is no history, which is always the case for multi-day requests.
            val usualConsumption: Double? = if (map.isNotEmpty()) {
                map.values.map { ListUtils.sumConsumption(it) }.average()
            } else {
                null
            }
            log.record(GenAiLogActionSection(usualConsumption, 7))
            // The detail is looked up with the same priority key, including -1, and its event
            // keyed -1 serves as the summary for top apps and the period type.
            val detail = Collections.unmodifiableMap(actionResult.actionDetails)[priority]
            val events = detail?.let { Collections.unmodifiableMap(it.events) }
            val summaryEvent = events?.get(-1)
            // Without a summary event no top apps are reported.
            val topApps: List<AppConsumptionData> = if (summaryEvent == null) {
                emptyList()
            } else {
                val totalAppConsumption = summaryEvent.appDetails.sumOf { app -> app.consumption }
                val deviceInfo = tracer.second as DeviceInfoProviderImpl
                val batteryCapacity = deviceInfo.batteryCapacity()
                val minShareOfTotal = BatteryAdvancedInfoAccessor.config.minShareOfTotalPercentage()
                val minShareOfBattery = BatteryAdvancedInfoAccessor.config.minShareOfBatteryPercentage()
                // Apps are sorted by consumption and must have a package name or uid -5. The
                // maxTopApps cut is applied before the share thresholds, so fewer than maxTopApps
                // apps can remain.
                summaryEvent.appDetails.sortedByDescending { app -> app.consumption }
                    .filter { app -> app.packageName.length > 0 || app.uid == -5L }.take(
                        BatteryAdvancedInfoAccessor.config.maxTopApps().toInt(),
                    ).mapNotNull { app ->
                        val appConsumption = app.consumption
                        val shareOfTotal = ListUtils.percentage(
                            appConsumption,
                            totalAppConsumption,
                        )
                        val shareOfBattery = ListUtils.percentage(
                            appConsumption,
                            batteryCapacity,
                        )
                        // An app is kept only if it reaches both the minimum share of total app
                        // consumption and the minimum share of battery capacity.
                        if (!(shareOfTotal < minShareOfTotal) && !(shareOfBattery < minShareOfBattery)) {
                            val packageName = app.packageName
                            val isAppTypeTen = app.appType == 10L
                            val uid = app.uid.toInt()
                            var label = app.appLabel
                            // Apps are referred to in the prompt by placeholder tokens.
                            val token: String = if (packageName.length == 0 && label.length == 0) {
                                ""
                            } else {
                                if (packageName.length > 0) {
                                    val cacheOwner = labelCache.deviceInfo
                                    val appKey = AppKey(
                                        packageName,
                                        uid,
                                    )
                                    val infoProvider = cacheOwner as DeviceInfoProviderImpl
                                    val mapper = AppInfoMapper(
                                        infoProvider,
                                        packageName,
                                        uid,
                                        isAppTypeTen,
                                    )
                                    val mappingFunction = SetAllBucketsFunction(
                                        mapper,
                                        1,
                                    )
                                    val appInfo = infoProvider.appInfoCache.computeIfAbsent(
                                        appKey,
                                        mappingFunction,
                                    )
                                    label = (appInfo as AppInfo).label
                                }
                                val identity = AppIdentity(
                                    packageName,
                                    label,
                                    isAppTypeTen,
                                )
                                val appsToTokens = labelCache.appsToTokens
                                var existing = appsToTokens[identity]
                                if (existing == null) {
                                    existing = MessageBuilder.concat(
                                        uid,
                                        "<app_",
                                        ">",
                                    )
                                    labelCache.tokensToApps[existing] = identity
                                    appsToTokens[identity] = existing
                                }
                                existing as String
                            }
                            log.record(
                                AppConsumptionLogAction(
                                    token,
                                    shareOfTotal,
                                ),
                            )
                            val appUid = app.uid
                            log.record(
                                WindowTimeLogAction(
                                    app,
                                    appUid,
                                    3,
                                ),
                            )
                            // Near-zero consumption gets no reasons, which also keeps the ratio
                            // below from dividing by zero.
                            val reasons = if (appConsumption < 0.001) {
                                emptyList()
                            } else {
                                // HIGH_BACKGROUND needs both the background share of battery and
                                // the background fraction of the app's own use to reach their
                                // thresholds; 3 background units out of 4 give a ratio of 0.75.
                                val backgroundConsumption: Double = app.foregroundServiceConsumption + app.backgroundConsumption
                                val backgroundShare = ListUtils.percentage(
                                    backgroundConsumption,
                                    deviceInfo.batteryCapacity(),
                                )
                                log.record(BatteryLogAction(backgroundShare, 2))
                                val backgroundRatio = backgroundConsumption / appConsumption
                                log.record(BatteryLogAction(backgroundRatio, 3))
                                val backgroundPercentageThreshold = BatteryAdvancedInfoAccessor.config.highBackgroundPercentageThreshold()
                                val backgroundRatioThreshold = BatteryAdvancedInfoAccessor.config.highBackgroundRatioThreshold()
                                val backgroundReason = if (backgroundShare >= backgroundPercentageThreshold && backgroundRatio >= backgroundRatioThreshold) {
                                    DrainReason.HIGH_BACKGROUND
                                } else {
                                    null
                                }
                                // Per-day consumption and active seconds of this app in the earlier days.
                                val dailyUsage = map.mapValues { (_, dayEvents) ->
                                    val appDetails = dayEvents.flatMap { it.appDetails }
                                    val matching = appDetails.filter { it.uid == appUid }
                                    val dayConsumption = matching.sumOf { it.consumption }
                                    val activeMillis = matching.sumOf { it.activeTimeMillis }
                                    val activeSeconds = activeMillis.toDuration(DurationUnit.MILLISECONDS).toLong(DurationUnit.SECONDS)
                                    Pair(dayConsumption, activeSeconds)
                                }
                                val avgPower = if (dailyUsage.isNotEmpty()) {
                                    dailyUsage.values.map { it.first }.average()
                                } else {
                                    0.0
                                }
                                // Days with zero active seconds are skipped; 2 units over 1800 s
                                // give a rate of 4 per hour.
                                val drainRates = dailyUsage.values.filter { it.second > 0L }.map { it.first / it.second * 3600.0 }
                                val avgDrainRate = if (drainRates.isNotEmpty()) {
                                    drainRates.average()
                                } else {
                                    0.0
                                }
                                log.record(HighUsageLogAction(avgPower, avgDrainRate, 0))
                                val historicalUsage = HistoricalUsage(avgPower, avgDrainRate)
                                val appShare = ListUtils.percentage(
                                    appConsumption,
                                    deviceInfo.batteryCapacity(),
                                )
                                log.record(BatteryLogAction(appShare, 4))
                                val usualPower = historicalUsage.avgPower
                                // HIGH_USAGE needs a usual daily use of at least 0.001, the app's
                                // battery share at its threshold, and consumption at least
                                // multiplier times usual; with a usual use of 5 and a multiplier
                                // of 2, at least 10 is needed.
                                val usageReason = if (usualPower >= 0.001) {
                                    val usagePercentageThreshold = BatteryAdvancedInfoAccessor.config.highUsagePercentageThreshold()
                                    val usageThreshold = BatteryAdvancedInfoAccessor.config.highUsageMultiplier() * usualPower
                                    if (appShare >= usagePercentageThreshold && appConsumption >= usageThreshold) {
                                        log.record(HighUsageLogAction(appConsumption, usualPower, 1))
                                        DrainReason.HIGH_USAGE
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }
                                val usualDrainRate = historicalUsage.avgDrainRate
                                // HIGH_DRAIN compares the current rate per active hour with the
                                // usual rate times its multiplier; 6 units over 1,800,000 ms,
                                // which is half an hour, give 12 per hour.
                                val drainReason = if (usualDrainRate >= 0.001) {
                                    val activeTime = app.activeTimeMillis
                                    log.record(AnomalyDaoTask(activeTime, 6))
                                    val activeTimeValue = activeTime.toDouble()
                                    val drainPerHour = if (activeTimeValue > 0.001) {
                                        appConsumption / (activeTimeValue / 3600000.0)
                                    } else {
                                        0.0
                                    }
                                    log.record(BatteryLogAction(drainPerHour, 0))
                                    val drainPercentageThreshold = BatteryAdvancedInfoAccessor.config.highDrainPercentageThreshold()
                                    val drainThreshold = usualDrainRate * BatteryAdvancedInfoAccessor.config.highDrainMultiplier()
                                    if (appShare >= drainPercentageThreshold && drainPerHour >= drainThreshold) {
                                        DrainReason.HIGH_DRAIN
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }

                                // Reasons are ordered by descending ordinal, and this order is
                                // later copied into the log's consumption contexts.
                                listOfNotNull(backgroundReason, usageReason, drainReason)
                                    .sortedByDescending { reason -> reason.ordinal }
                            }
                            AppConsumptionData(
                                token,
                                shareOfTotal,
                                reasons,
                            )
                        } else {
                            // Apps below either threshold are logged with both shares and left
                            // out.
                            log.record(IgnoredAppLogAction(app, shareOfTotal, shareOfBattery))
                            null
                        }
                    }
            }

            // The duration counts only events with a positive non-negative delta, summed per day
            // and averaged for multi-day requests, and summed directly otherwise.
            val totalDuration: Double = if (consumptionType == averageType) {
                list.groupBy { ListUtils.getStartDate(it, zoneId) }.map { entry ->
                    entry.value.filter { ListUtils.getNonNegativeDelta(it) > 0 }.sumOf { ListUtils.getDuration(it) }
                }.takeIf { durations ->
                    durations.isNotEmpty()
                }?.average() ?: 0.0
            } else {
                list.filter { ListUtils.getNonNegativeDelta(it) > 0 }.sumOf { ListUtils.getDuration(it) }.toDouble()
            }

            val summaryStartTime: Long? = summaryEvent?.startTimeMillis

            // A target date that differs from the receiving date gives a past day, which counts as
            // full when the summary starts at local midnight. Any other case, including a null
            // target date, is TODAY.
            val targetPeriod = when {
                multipleDays -> TargetPeriod.MULTIPLE_DAYS
                targetDate != null && targetDate != receivingDate ->
                    if (summaryStartTime != null &&
                        Instant.ofEpochMilli(summaryStartTime).atZone(zoneId).toLocalTime() == LocalTime.MIN
                    ) {
                        TargetPeriod.PAST_FULL_DAY
                    } else {
                        TargetPeriod.PAST_PARTIAL_DAY
                    }
                else -> TargetPeriod.TODAY
            }
            // With a usual value of 20 and a tolerance of 0.2, below 16 is less than usual and 16
            // to 24 is the same as usual. Above 24 it is more than usual only if it also exceeds
            // the low-consumption threshold, and otherwise there is no comparison.
            val comparison: UsageComparison = if (usualConsumption != null) {
                val usual = usualConsumption
                val tolerance = BatteryAdvancedInfoAccessor.config.usualConsumptionTolerance()
                val lowThreshold = BatteryAdvancedInfoAccessor.promptConstructionLowConsumptionPercentageThreshold.toInt()
                if (consumption < usual * (1.0 - tolerance)) {
                    UsageComparison.LESS_THAN_USUAL
                } else if (consumption > (tolerance + 1.0) * usual) {
                    if (consumption > lowThreshold) UsageComparison.MORE_THAN_USUAL else UsageComparison.NO_COMPARISON
                } else {
                    UsageComparison.SAME_AS_USUAL
                }
            } else {
                UsageComparison.NO_COMPARISON
            }
            return PromptData(
                targetPeriod,
                consumption,
                consumptionType,
                comparison,
                topApps,
                totalDuration,
            )
        }
    }

    /** The prompt data of a request (runLookup), under the name the insight job calls it by. */
    fun computeInsight(request: RequestSignature, actionResult: ProtoActionResult, labelCache: AppLabelCache): PromptData =
        runLookup(request, actionResult, labelCache)

    // The processor's fields as the insight job (GenerateInsightContinuation) reads them.
    companion object {
        @JvmStatic fun getEventLog(processor: GenAiInsightProcessor): EventLog = processor.eventLog

        @JvmStatic fun getSettings(processor: GenAiInsightProcessor): RequestResult = processor.settings

        @JvmStatic fun getEventHolder(processor: GenAiInsightProcessor): EventHolder = processor.eventHolder

        @JvmStatic fun getScheduler(processor: GenAiInsightProcessor): FeatureScheduler = processor.scheduler

        @JvmStatic fun getContext(processor: GenAiInsightProcessor): RequestResult = processor.context

        // The store's value must be an InsightStore; any other value makes this cast throw.
        @JvmStatic fun getInsightStore(processor: GenAiInsightProcessor): InsightStore = processor.store.value as InsightStore

        @JvmStatic fun getActiveJobs(processor: GenAiInsightProcessor): ActiveInferenceHolder = processor.activeInferenceHolder
    }
}
