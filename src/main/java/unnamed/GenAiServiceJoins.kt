package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException

// R8 names that GenAiService.kt uses for library classes and for the first commit's processor and
// its requests.
typealias hej = CoroutineScope
typealias hgu = TimeoutCancellationException
typealias fps = InvalidProtocolBufferException
typealias avq = InferenceException
typealias PromptCreationException = PromptGenerationException

/** The service's Hilt base: GenAiServiceBase injects the processor, registry, looper and scope. */
typealias buy = GenAiServiceBase

/** The request processor: GenAiInsightProcessor, which GenAiServiceBase builds. */
typealias GenAiRequestProcessor = GenAiInsightProcessor

/** Case 1 asks for an insight on the battery usage the request carries. */
typealias StarterKitTaskRequest = ProtoActionResult

/** Case 3 carries the client's feedback on an insight. */
typealias AttachmentDescriptionEvalRequest = ProtoAnalysisDetails

/** The feedback coroutine the service starts in the processor's scope for case 3. */
typealias buu = ProcessFeedbackCoroutine
