package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException

// R8 names that GenAiService.kt uses for library and AICore classes.
typealias hej = CoroutineScope
typealias hgu = TimeoutCancellationException
typealias fps = InvalidProtocolBufferException
typealias avq = InferenceException
typealias PromptCreationException = PromptGenerationException

/**
 * The registry the service's base injects (SharedRegistry.getInstance(context) in the readable base
 * of another version). Its class is absent from the tree and the service never reads it, so it is
 * not injected.
 */
abstract class cjo

/**
 * The request processor of the GenAiService.kt version. Only its coroutine scope is known (the
 * readable base builds the processor with the graph's scope); the starter kit, PDV summary and
 * attachment evaluation logic is absent from the tree, and calling it throws.
 */
class GenAiRequestProcessor(@JvmField val scope: CoroutineScope) {
  fun runStarterKitTask(request: StarterKitTaskRequest): Nothing =
    throw UnreconstructedBinding("GenAiRequestProcessor.runStarterKitTask")

  fun summarizePdv(): Nothing = throw UnreconstructedBinding("GenAiRequestProcessor.summarizePdv")
}

/** The attachment description evaluation coroutine of the processor; its body is absent. */
class buu(processor: GenAiRequestProcessor, request: AttachmentDescriptionEvalRequest, completion: Continuation<*>?) :
  (CoroutineScope, Continuation<Unit>) -> Any? {
  init {
    throw UnreconstructedBinding("GenAiRequestProcessor attachment description evaluation (buu)")
  }

  override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
    throw UnreconstructedBinding("buu")
}
