package unnamed

// The feedback log request of the GenAI service (FeedbackSender.kt) and the names it uses for the
// classes that build it: the app's own messages and enums, with the fields FeedbackSender writes.

/** The client's feedback beside the insight it is on: the model key it came from. */
class FeedbackRequest(@JvmField val modelId: String?)

typealias FeedbackInput = FeedbackRequest

enum class PositiveFeedbackTag {
  POSITIVE_TAG_UNSPECIFIED,
  CORRECT_RESPONSE,
  INSIGHTFUL,
  EASY_TO_UNDERSTAND,
  USEFUL_ACTIONS;

  /** The tag's number in the log request. */
  fun a(): Int = ordinal
}

enum class NegativeFeedbackTag {
  NEGATIVE_TAG_UNSPECIFIED,
  INCORRECT_RESPONSE,
  NOT_INSIGHTFUL,
  HARD_TO_UNDERSTAND,
  UNHELPFUL_ACTIONS,
  MISSING_RESPONSE_INFO;

  fun a(): Int = ordinal
}

/** The feedback reasons of the analysis details (its items), as numbers. */
@Suppress("UNCHECKED_CAST")
val ProtoAnalysisDetails.itemsList: List<Int> get() = items as List<Int>

/** The feedback level's number when it is a known level (0 to 4), else 0. */
object LanguageUtils {
  @JvmStatic fun forNumber(number: Int): Int = if (number in 0..4) number else 0
}

fun ProtobufList<Int>.c(): Boolean = isModifiable()

fun ProtobufList<Int>.g(number: Int) {
  add(number)
}

fun BatteryAdvancedInfoSource.packageRevisionId(): String = apexFeedbackAppId

/** Sets the client type on the logged client info being built (its one extension). */
fun ExtendableMessageBuilder<*>.al(extension: Any?, value: ClientTypeInfo) {
  l()
  (b as LoggedClientInfo).clientTypeInfo = value
}

class FeedbackLogRequest : GenAiServiceMessage() {
  @JvmField var bitField0 = 0
  @JvmField var packageRevisionId = ""
  @JvmField var burstId = ""
  @JvmField var correlationChainLength: GenerationSettings? = null
  @JvmField var loggedClientInfo: LoggedClientInfo? = null
  @JvmField var clientInfo: FeedbackClientInfo? = null
  @JvmField var issueTags: ProtobufList<Int> = ProtobufArrayList.emptyList()
  @JvmField var failureTags: ProtobufList<Int> = ProtobufArrayList.emptyList()
  @JvmField var displayedSurface = 0
  @JvmField var feedback = ""

  companion object {
    @JvmField val DEFAULT_INSTANCE = FeedbackLogRequest().also { registerDefaultInstance(FeedbackLogRequest::class.java, it) }
    @JvmField val issueTagsConverter = EnumListView.Converter<Int, PositiveFeedbackTag> { PositiveFeedbackTag.entries[it] }
    @JvmField val failureTagsConverter = EnumListView.Converter<Int, NegativeFeedbackTag> { NegativeFeedbackTag.entries[it] }
  }
}

class FeedbackLogResponse : GenAiServiceMessage() {
  @JvmField var accepted = false

  companion object {
    @JvmField val DEFAULT_INSTANCE = FeedbackLogResponse().also { registerDefaultInstance(FeedbackLogResponse::class.java, it) }
  }
}

class GenerationSettings : GenAiServiceMessage() {
  @JvmField var severityMapping = 0
  @JvmField var valueCase = 0

  companion object {
    @JvmField val DEFAULT_INSTANCE = GenerationSettings().also { registerDefaultInstance(GenerationSettings::class.java, it) }
  }
}

class LoggedClientInfo : GenAiServiceMessage() {
  @JvmField var clientTypeInfo: ClientTypeInfo? = null

  override fun dynamicMethod(method: Int, arg: Any?): Any? =
    if (method == 5) ExtendableMessageBuilder<LoggedClientInfo>(DEFAULT_INSTANCE) else super.dynamicMethod(method, arg)

  companion object {
    @JvmField val DEFAULT_INSTANCE = LoggedClientInfo().also { registerDefaultInstance(LoggedClientInfo::class.java, it) }
  }
}

class ClientTypeInfo : GenAiServiceMessage() {
  @JvmField var bitField0 = 0
  @JvmField var loggingId = 0

  companion object {
    @JvmField val DEFAULT_INSTANCE = ClientTypeInfo().also { registerDefaultInstance(ClientTypeInfo::class.java, it) }
    /** The extension of LoggedClientInfo that holds it. */
    @JvmField val extension: Any = ClientTypeInfo::class.java
  }
}

/** The feedback request's client: package, label and the device's model. */
class FeedbackClientInfo : GenAiServiceMessage() {
  @JvmField var bitField0 = 0
  @JvmField var packageName = ""
  @JvmField var labelPackageName = ""
  @JvmField var modelId = ""
  @JvmField var modelName = ""
  @JvmField var modelBuild = ""

  companion object {
    @JvmField val DEFAULT_INSTANCE = FeedbackClientInfo().also { registerDefaultInstance(FeedbackClientInfo::class.java, it) }
  }
}
