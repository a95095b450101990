package unnamed

import android.content.Context
import android.content.SharedPreferences
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.CompletableDeferred

// Names that GenAiInsightProcessor.kt and its Java frames use for classes that exist under another
// name, and the app's own GenAI classes that the tree does not hold, with the members they call.

/** The insight processor's clock (the service base builds it as a SessionTracker). */
typealias EventHolder = SessionTracker

/** The device facts the processor reads: the service base hands it a DeviceInfoProviderImpl. */
typealias DeviceInfo = DeviceInfoProviderImpl

/** The battery-usage event of a prompt: the value type of the request's per-priority event map. */
typealias BatteryUsageEvent = AppUsageEvent

/** The insight's log payload: the prompt and generation timings the insight job records. */
typealias PayloadProto = InsightProto

/** The Clearcut sink of the insight log. */
typealias LogSink = AnomalyReportSink

/** The processor's name for the per-request app anonymiser. */
typealias AppLabelCache = AppAnonymizer

/** The registry the service base injects (cjo); the service does not read it. */
typealias cjo = SharedRegistry

class SharedRegistry private constructor() {
  companion object {
    private val INSTANCE = SharedRegistry()

    @JvmStatic fun getInstance(context: Context): SharedRegistry = INSTANCE
  }
}

/** A clock: now() is the current instant. */
class DateProvider {
  fun now(): Instant = Instant.now()
}

/** A monotonic clock for the insight job's timings. */
class SessionTracker {
  fun read(): Long = SystemTicker.INSTANCE.read()
}

/** A stopwatch on the insight job's clock (Guava's Stopwatch under the job's name). */
class TrainingTimer private constructor(private val clock: SessionTracker) {
  private val startTick = clock.read()
  private var stopTick: Long? = null

  fun elapsed(): java.time.Duration = java.time.Duration.ofNanos((stopTick ?: clock.read()) - startTick)

  fun stop() {
    stopTick = clock.read()
  }

  companion object {
    @JvmStatic fun start(clock: SessionTracker) = TrainingTimer(clock)
  }
}

/** Looks up the AiCore feature key of the model the insight is generated with. */
interface FeatureScheduler {
  suspend fun getFeatureKey(id: Int, version: Int): String
}

/** The result holder of one insight job (kind 0): completed once with the job's outcome. */
class InsightResultHolder(kind: Int) {
  @JvmField val value = CompletableDeferred<Result<ParsedMessage>>()
}

/**
 * The insight job's inference block: asks the AiCore session for a summary of the prompt text
 * (descriptionRef's element) in the request's language and appends the answer to text.
 */
class InsightBlock(
  private val owner: GenAiInsightProcessor,
  private val descriptionRef: kotlin.jvm.internal.Ref.ObjectRef<*>,
  private val language: String,
  private val text: StringBuilder,
  completion: kotlin.coroutines.Continuation<*>?,
  kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
  override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    val session = owner.scheduler.session ?: throw IllegalStateException("inference with AiCore: Inference service is not ready.")
    text.append(session.summarize(descriptionRef.element as String, language))
  }
}

/** The logger factory under the processor's name for it. */
object ClassLoggerFactory {
  @JvmStatic fun forInternalName(name: String): GoogleLogger = GoogleLogger.forInjectedClassName(name)
}

/** The insight job's name for the per-request app anonymiser. */
class ProcessingOptions(deviceInfo: DeviceInfoProviderImpl) : AppAnonymizer(deviceInfo)

/** The app anonymiser of one request: each app gets one placeholder token in the prompt. */
open class AppAnonymizer(@JvmField val deviceInfo: DeviceInfoProviderImpl) {
  /** The placeholder tokens in a model's answer. */
  @JvmField val regex: Any = RegexPattern("<app_-?[0-9]+>")

  @JvmField val appsToTokens: MutableMap<AppIdentity, String> = LinkedHashMap()
  @JvmField val tokensToApps: MutableMap<String, AppIdentity> = LinkedHashMap()
}

/** A stored insight: its text and the request it answered. */
class CachedInsight(@JvmField val content: String, @JvmField val requestSignature: RequestSignature) {
  override fun toString() = "CachedInsight(content=$content, requestSignature=$requestSignature)"
}

/** The insight cache as the service base gets it from the graph. */
abstract class InsightCache {
  abstract fun load(date: LocalDate?): CachedInsight?
}

/** The insight store: the last insight per target date (a null date is today's request). */
class InsightStore : InsightCache() {
  private val insights = HashMap<LocalDate?, CachedInsight>()

  @Synchronized override fun load(date: LocalDate?): CachedInsight? = insights[date]

  /** Stores the update's insight for the date. */
  suspend fun update(date: LocalDate?, update: InsightRecordUpdate) {
    synchronized(this) { insights[date] = CachedInsight(update.insight, update.request) }
  }
}

/** The insight a finished job stores for its request. */
class InsightRecordUpdate(@JvmField val insight: String, @JvmField val request: RequestSignature)

val ParsedMessage.resultType: GenAiResultType get() = type

/** The outcome of an insight job, as its flow emits it: a ParsedMessage or a failure. */
class ResultWrapper(@JvmField val result: Any?)

/**
 * Runs one insight job (the flow body GenerateInsightContinuation) and completes the job's result
 * holder with the first outcome it emits.
 */
suspend fun runInsightJob(processor: GenAiInsightProcessor, request: RequestSignature, actionResult: ProtoActionResult, holder: InsightResultHolder) {
  val result = holder.value
  // The body runs in the job's own scope: it removes that job from the active ones when it ends.
  val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.currentCoroutineContext())
  val collector = kotlinx.coroutines.flow.FlowCollector<Any?> { wrapped ->
    val raw = (wrapped as ResultWrapper).result
    result.complete(runCatching { DurationUtils.throwOnFailure(raw); raw as ParsedMessage })
  }
  try {
    @Suppress("UNCHECKED_CAST")
    val body = GenerateInsightContinuation(processor, request, actionResult, collector, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?
    scope.body()
  } catch (e: java.util.concurrent.CancellationException) {
    result.cancel(e)
    throw e
  } catch (e: Exception) {
    result.complete(Result.failure(e))
  }
}

/** Waits for the outcome of the insight job whose holder this is. */
suspend fun awaitInsightResult(holder: InsightResultHolder?, resultType: GenAiResultType): Result<ParsedMessage> =
  holder!!.value.await()

/** The background update started when the model can be downloaded: the model prefetch. */
suspend fun runPromptUpdate(processor: GenAiInsightProcessor, featureId: Int, modelVersion: Int) {
  kotlinx.coroutines.coroutineScope {
    @Suppress("UNCHECKED_CAST")
    (InsightSuspendAction(processor, featureId, modelVersion, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)()
  }
}

/** A used app's usual daily consumption and drain rate in the earlier days. */
class HistoricalUsage(@JvmField val avgPower: Double, @JvmField val avgDrainRate: Double)

/** The flags the processor reads, under the names it reads them by. */
object GenAiFlags {
  @get:JvmName("configSource") @JvmStatic val config: BatteryAdvancedInfoSource get() = BatteryAdvancedInfoAccessor.INSTANCE.config

  @JvmStatic fun getConfig(): BatteryAdvancedInfoSource = config
  @JvmStatic val batteryUsageSummaryAicoreFeatureId: Long get() = config.batteryUsageSummaryAicoreFeatureId
  @JvmStatic val batteryUsageSummaryAicoreModelVersion: Long get() = config.batteryUsageSummaryAicoreModelVersion
  @JvmStatic val promptConstructionLowConsumptionPercentageThreshold: Double
    get() = config.promptConstructionLowConsumptionPercentageThreshold
  @JvmStatic val insightLoggingEnabled: Boolean get() = config.isGenAiServiceLoggerEnabled
}

fun BatteryAdvancedInfoSource.inferenceTimeoutMillis() = genAiServiceRequestTimeoutMs
fun BatteryAdvancedInfoSource.maxTopApps() = promptConstructionMaxTopApps
fun BatteryAdvancedInfoSource.minShareOfTotalPercentage() = promptConstructionMinimumAppSharedConsumptionPercentageThreshold
fun BatteryAdvancedInfoSource.minShareOfBatteryPercentage() = promptConstructionMinimumAppBatteryCapacityPercentageThreshold
fun BatteryAdvancedInfoSource.highBackgroundPercentageThreshold() = promptConstructionAppContextHighBackgroundBatteryLevelThreshold
fun BatteryAdvancedInfoSource.highBackgroundRatioThreshold() = promptConstructionAppContextHighBackgroundRatioThreshold
fun BatteryAdvancedInfoSource.highUsagePercentageThreshold() = promptConstructionAppContextHighUsageBatteryLevelThreshold
fun BatteryAdvancedInfoSource.highUsageMultiplier() = promptConstructionAppContextHighUsageMultiplier
fun BatteryAdvancedInfoSource.highDrainPercentageThreshold() = promptConstructionAppContextHighDrainBatteryLevelThreshold
fun BatteryAdvancedInfoSource.highDrainMultiplier() = promptConstructionAppContextHighDrainRateMultiplier
fun BatteryAdvancedInfoSource.usualConsumptionTolerance() = promptConstructionComparisonRelativeDiffThreshold

/** Request helpers the processor calls. */
object GenAiRequests {
  /** The local date an event starts on. */
  @JvmStatic fun localDateOf(event: AppUsageEvent, zoneId: ZoneId): LocalDate =
    Instant.ofEpochMilli(event.startTimeMillis).atZone(zoneId).toLocalDate()

  /**
   * Whether an earlier request's insight answers this one: same result type, same target date
   * and zone, and for today's data the earlier one was received today.
   */
  @JvmStatic fun matchesRequest(request: RequestSignature, earlier: RequestSignature, today: LocalDate): Boolean =
    request.resultType == earlier.resultType && request.targetDate == earlier.targetDate &&
      request.timeZoneId == earlier.timeZoneId && earlier.requestReceivingDate == today

  @JvmStatic fun concat(value: Any?, prefix: String, suffix: String): String = MessageBuilder.formatMessage(value, prefix, suffix)

  @JvmStatic fun surround(value: String, prefix: String, suffix: String): String = prefix + value + suffix

  /** Whether the post-processing rules apply to a result type: the text results, not the usage profile. */
  @JvmStatic fun supports(resultType: GenAiResultType): Boolean =
    resultType != GenAiResultType.GEN_AI_RESULT_TYPE_USAGE_PROFILE &&
      resultType != GenAiResultType.GEN_AI_RESULT_TYPE_UNSPECIFIED && resultType != GenAiResultType.UNRECOGNIZED
}

/** A log line of the processor: format and arguments, logged on the level the caller picks. */
open class GenAiLogAction(private val format: String, private vararg val args: Any?) : (Any?) -> Unit {
  override fun invoke(api: Any?) {
    (api as LoggingApi).log(format, *args)
  }

  fun log(api: Any?) = invoke(api)
}

class GenAiLogActionStatusCall(featureId: Int, value: Any?, kind: Int) :
  GenAiLogAction(if (kind == 0) "computeStatus: feature %d, model version %s" else "computeStatus: feature %d has status %s", featureId, value)

class GenAiLogActionError(code: Int) : GenAiLogAction("GenAI error %d", code)

class GenAiLogActionInfo(value: Int, kind: Int) :
  GenAiLogAction(if (kind == 0) "Starting a prompt update for feature %d" else "Insight request decision: %d", value)

class GenAiLogActionSection(value: Any?, kind: Int) : GenAiLogAction("Insight request value %d: %s", kind, value)

class GenAiLogActionCacheHit(resultType: GenAiResultType, content: Any?, source: Any?, kind: Int) :
  GenAiLogAction(if (kind == 2) "Returning cached %s insight: %s (%s)" else "Returning new %s insight: %s (%s)", resultType, content, source)

class GenAiLogActionCounter(multipleDays: Boolean, kind: Int) : GenAiLogAction("Prompt spans multiple days: %s", multipleDays)

/** Appends one context type to a consumption context being built. */
object ConsumptionContexts {
  @JvmStatic fun ensureMutable(builder: MessageBuilder<*>) {
    builder.copyOnWrite()
    val context = builder.instance as ConsumptionContextProto
    if (!context.contexts.isModifiable()) {
      context.contexts = GeneratedMessageLite.mutableCopy(context.contexts)
    }
  }

  @JvmStatic fun add(type: ConsumptionContextType, builder: MessageBuilder<*>) {
    (builder.instance as ConsumptionContextProto).contexts.add(type.ordinal)
  }
}

enum class ConsumptionContextType { NO_STANDOUT_CONTEXT, HIGH_DRAIN, HIGH_BACKGROUND, HIGH_USAGE }

/** The insight log: what was asked, what the prompt held and how the request ended. */
class InsightLogProto : GenAiServiceMessage() {
  @JvmField var bitField0 = 0
  @JvmField var requestTimestamp = 0L
  @JvmField var timeZoneId = ""
  @JvmField var deviceCountry = ""
  @JvmField var resultStatus = 0
  @JvmField var insightType = 0
  @JvmField var payload: InsightProto? = null
  @JvmField var appLabelMapTokensObfuscated = ""
  @JvmField var locale = ""
  @JvmField var deviceBrand = ""
  @JvmField var promptData: PromptDataProto? = null

  companion object {
    @JvmField val DEFAULT_INSTANCE = InsightLogProto().also { registerDefaultInstance(InsightLogProto::class.java, it) }
  }
}

class PromptDataProto : GenAiServiceMessage() {
  @JvmField var bitField0 = 0
  @JvmField var consumptionPercentage = 0.0
  @JvmField var promptTarget = 0
  @JvmField var appContext: ProtobufList<ConsumptionContextProto> = ProtobufArrayList.emptyList()

  companion object {
    @JvmField val DEFAULT_INSTANCE = PromptDataProto().also { registerDefaultInstance(PromptDataProto::class.java, it) }
  }
}

class ConsumptionContextProto : GenAiServiceMessage() {
  @JvmField var bitField0 = 0
  @JvmField var sharedConsumptionPercentage = 0.0
  @JvmField var contexts: ProtobufList<Int> = ProtobufArrayList.emptyList()

  companion object {
    @JvmField val DEFAULT_INSTANCE = ConsumptionContextProto().also { registerDefaultInstance(ConsumptionContextProto::class.java, it) }
  }
}

/** One app's use within a battery-usage event. */
class AppUsageDetail : GenAiServiceMessage() {
  @JvmField var bitField0 = 0
  @JvmField var packageName = ""
  @JvmField var uid = 0L
  @JvmField var appType = 0L
  @JvmField var appLabel = ""
  @JvmField var fallbackLabel = ""
  @JvmField var consumption = 0.0
  @JvmField var foregroundConsumption = 0.0
  @JvmField var foregroundServiceConsumption = 0.0
  @JvmField var backgroundConsumption = 0.0
  @JvmField var cachedConsumption = 0.0
  @JvmField var foregroundTimeMillis = 0L
  @JvmField var backgroundTimeMillis = 0L
  @JvmField var activeTimeMillis = 0L
  @JvmField var foregroundServiceTimeMillis = 0L

  val label: String get() = appLabel

  companion object {
    @JvmField val DEFAULT_INSTANCE = AppUsageDetail().also { registerDefaultInstance(AppUsageDetail::class.java, it) }
  }
}

/** The per-priority events of a request (the map value of its action details). */
val ProtoIntMessageEntry.events: Map<Int, AppUsageEvent>
  @Suppress("UNCHECKED_CAST") get() = value as Map<Int, AppUsageEvent>

@Suppress("UNCHECKED_CAST")
val ProtoActionResult.actionDetailsMap: Map<Int, ProtoIntMessageEntry>
  get() = actionDetails as Map<Int, ProtoIntMessageEntry>

val AppUsageEvent.startLevel: Int get() = absoluteStartBatteryLevel
val AppUsageEvent.endLevel: Int get() = absoluteEndBatteryLevel

var AnomalyLogEvent.bitField0: Int
  get() = bitField0_
  set(value) {
    bitField0_ = value
  }

/** The battery-usage events the app recorded before (none are recorded by this build). */
object BatteryUsageRepository {
  @JvmStatic fun loadEvents(context: Context, sinceMillis: Long): List<AppUsageEvent> = emptyList()
}

/** Wraps a Kotlin mapping as the java.util.function.Function that computeIfAbsent takes. */
class SetAllBucketsFunction(private val mapper: (Any?) -> Any?, private val kind: Int) : java.util.function.Function<Any?, Any?> {
  override fun apply(key: Any?): Any? = mapper(key)
}
