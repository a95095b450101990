package unnamed

/**
 * The messages of GenAiService's client API in the version of GenAiService.kt, whose classes are
 * absent from the tree. Their fields are the ones the service reads and writes; they are encoded
 * from those fields like every message of this build. Request fields the service does not read are
 * unknown and left out. The starter-kit and feedback requests are the processor's own messages
 * (ProtoActionResult and ProtoAnalysisDetails, see GenAiServiceJoins.kt).
 */
abstract class GenAiServiceMessage : GeneratedMessageLite<GenAiServiceMessage, MessageBuilder<GenAiServiceMessage>>() {
  override fun dynamicMethod(method: Int, arg: Any?): Any? =
    when (method) {
      4 -> javaClass.getDeclaredConstructor().newInstance()
      5 -> MessageBuilder<GenAiServiceMessage>(getDefaultInstance(javaClass))
      6 -> getDefaultInstance(javaClass)
      else -> null
    }
}

/** A client request: one payload, numbered as PayloadCase. */
class GenAiInput : GenAiServiceMessage() {
  @JvmField var payloadCase_: Int = 0
  @JvmField var payload_: Any? = null

  companion object {
    @JvmField val DEFAULT_INSTANCE = GenAiInput().also { registerDefaultInstance(GenAiInput::class.java, it) }
  }
}

enum class PayloadCase(val number: Int) {
  STARTER_KIT_TASK(1),
  REPLY_SUGGESTION_GEN_AI_CLIENT(2),
  ATTACHMENT_DESCRIPTION_EVAL(3),
  PDV_SUMMARY(4),
  PAYLOAD_NOT_SET(0);

  companion object {
    @JvmStatic fun forNumber(number: Int): PayloadCase? = entries.firstOrNull { it.number == number }
  }
}

class ReplySuggestionRequest : GenAiServiceMessage() {
  companion object {
    @JvmField val DEFAULT_INSTANCE = ReplySuggestionRequest().also { registerDefaultInstance(ReplySuggestionRequest::class.java, it) }
  }
}

class ReplySuggestionResult : GenAiServiceMessage() {
  companion object {
    @JvmField val DEFAULT_INSTANCE = ReplySuggestionResult().also { registerDefaultInstance(ReplySuggestionResult::class.java, it) }
  }
}

class AttachmentDescriptionEvalResult : GenAiServiceMessage() {
  @JvmField var bitField0_: Int = 0
  @JvmField var started_: Boolean = false

  companion object {
    @JvmField val DEFAULT_INSTANCE =
      AttachmentDescriptionEvalResult().also { registerDefaultInstance(AttachmentDescriptionEvalResult::class.java, it) }
  }
}

/** The ERROR_DETAILS payload (case 100) of a GenAiOutput: an error code and its message. */
class GenAiErrorDetails : GenAiServiceMessage() {
  @JvmField var code_: Int = 0
  @JvmField var message_: String = ""

  companion object {
    @JvmField val DEFAULT_INSTANCE = GenAiErrorDetails().also { registerDefaultInstance(GenAiErrorDetails::class.java, it) }
  }
}

/** The Kotlin proto DSL of GenAiOutput that the service builds its outputs through. */
class GenAiOutputDsl(val builder: MessageBuilder<*>) {
  fun build(): GenAiOutput = builder.i() as GenAiOutput
}

object GenAiOutputs {
  @JvmStatic fun newOutputDsl(builder: MessageBuilder<*>) = GenAiOutputDsl(builder)

  /** An output whose payload is the error details of code and message. */
  @JvmStatic fun errorOutput(code: Int, message: String): GenAiOutput {
    val details = GenAiErrorDetails.DEFAULT_INSTANCE.m()
    details.l()
    (details.b as GenAiErrorDetails).apply {
      code_ = code
      message_ = message
    }
    val output = GenAiOutput.DEFAULT_INSTANCE.m()
    output.l()
    (output.b as GenAiOutput).apply {
      payload = details.i()
      payloadCase = 100
    }
    return output.i() as GenAiOutput
  }
}
