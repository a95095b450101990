/*
 * Runs a bound Android service that hands clients a Messenger whose Handler runs on the injected
 * lightweightLooper with GenAiMessageHandler as its callback. processGenAiRequest parses a
 * GenAiInput from bytes, picks a branch by payload case, calls the injected GenAiRequestProcessor,
 * and wraps the outcome in a GenAiOutput whose resultCase_ matches the branch. Each failure path
 * yields an error output from GenAiOutputs, except a caught hgu, which yields null. onCreate must
 * run before onBind, because the Messenger returned to clients is built there.
 */
package com.google.android.apps.turbo.genaiservice.service

import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Messenger
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AttachmentDescriptionEvalRequest
import unnamed.AttachmentDescriptionEvalResult
import unnamed.GenAiInput
import unnamed.GenAiOutput
import unnamed.GenAiOutputs
import unnamed.GenAiRequestProcessor
import unnamed.PayloadCase
import unnamed.PromptCreationException
import unnamed.ReplySuggestionRequest
import unnamed.ReplySuggestionResult
import unnamed.StarterKitTaskRequest
import unnamed.avq
import unnamed.buu
import unnamed.buy
import unnamed.cjo
import unnamed.GenAiMessageHandler
import unnamed.GoogleLogger
import unnamed.MessageBuilder
import unnamed.GeneratedMessageLite
import unnamed.fps
import unnamed.hej
import unnamed.hgu

class GenAiService : buy() {

  /**
   * Each payload branch reads this field, so an uninjected processor throws
   * UninitializedPropertyAccessException, which only the final Exception catch handles, giving
   * code 3.
   */
  @Inject lateinit var processor: GenAiRequestProcessor
  /**
   * The same looper backs serviceHandler and is quit in onDestroy, so this instance handles no
   * further messages after destruction.
   */
  @Inject lateinit var lightweightLooper: Looper
  @Inject lateinit var injectedDependency: cjo
  @Inject lateinit var auxiliaryDependency: hej

  /**
   * Both handler fields are assigned in onCreate, so an onBind before onCreate would throw on this
   * uninitialized lateinit.
   */
  private lateinit var serviceMessenger: Messenger
  private lateinit var serviceHandler: Handler

  override fun onCreate() {
    super.onCreate()

    // Client messages are handled on lightweightLooper's thread rather than the main thread, with
    // GenAiMessageHandler given this service.
    serviceHandler = Handler(lightweightLooper, GenAiMessageHandler(this, 1))
    serviceMessenger = Messenger(serviceHandler)
    LOGGER.atFiner().log("GenAiService created and initialized.")
  }

  override fun onDestroy() {
    super.onDestroy()
    LOGGER.atFiner().log("GenAiService destroying, clearing handler queue...")
    // A null token matches every pending callback and message, so nothing queued runs once
    // quitSafely lets the looper wind down.
    serviceHandler.removeCallbacksAndMessages(null)
    lightweightLooper.quitSafely()
    LOGGER.atFiner().log("GenAiService destroyed.")
  }

  override fun onBind(intent: Intent?): IBinder {
    LOGGER.atFiner().log("Client bound to GenAiService. Intent: %s", intent)
    // Every client gets the same binder, so all bound clients share one handler queue.
    return serviceMessenger.binder
  }

  override fun onUnbind(intent: Intent?): Boolean {
    LOGGER.atFiner().log("Client unbound from GenAiService.")
    return super.onUnbind(intent)
  }

  suspend fun processGenAiRequest(requestBundle: ByteArray?): GenAiOutput? {
    // A null bundle gets code 7 without parsing, the same code used for parse failures and unknown
    // payloads.
    if (requestBundle == null) {
      val errorMessage = "Request Bundle was missing the input proto byte array."
      LOGGER.atWarning().log(errorMessage)
      return GenAiOutputs.errorOutput(
        7,
        errorMessage,
      )
    }

    return try {
      val genAiInput = GeneratedMessageLite.parseFrom(GenAiInput.DEFAULT_INSTANCE, requestBundle)
      LOGGER
        .atInfo()
        .log(
          "Dispatching request: %s",
          PayloadCase.forNumber(genAiInput.payloadCase_),
        )

      // Any payload case not listed here falls to else and returns code 7.
      when (PayloadCase.forNumber(genAiInput.payloadCase_)) {
        PayloadCase.STARTER_KIT_TASK -> {
          // Each branch follows the same shape: build the result, store it in result_, set
          // resultCase_ to the branch number (1 starter kit, 2 reply suggestion, 3 attachment
          // eval, 4 PDV summary), then build the output.
          val outputDsl = GenAiOutputs.newOutputDsl(GenAiOutput.DEFAULT_INSTANCE.m())
          val starterKitResult =
            processor
              .runStarterKitTask(
                if (genAiInput.payloadCase_ == 1) genAiInput.payload_ as StarterKitTaskRequest
                else StarterKitTaskRequest.DEFAULT_INSTANCE,
              )
          val outputBuilder = outputDsl.builder
          outputBuilder.l()
          val output = outputBuilder.b as GenAiOutput
          output.result_ = starterKitResult
          output.resultCase_ = 1
          outputDsl.build() as GenAiOutput
        }
        PayloadCase.REPLY_SUGGESTION_GEN_AI_CLIENT -> {
          val outputDsl = GenAiOutputs.newOutputDsl(GenAiOutput.DEFAULT_INSTANCE.m())
          // Fails early if the processor was not injected.
          processor
          // The request is read but reply suggestions come back empty.
          val replySuggestionRequest =
            if (genAiInput.payloadCase_ == 2) genAiInput.payload_ as ReplySuggestionRequest
            else ReplySuggestionRequest.DEFAULT_INSTANCE
          val replySuggestionResult =
            ReplySuggestionResult.DEFAULT_INSTANCE.m().i() as ReplySuggestionResult
          val outputBuilder = outputDsl.builder
          outputBuilder.l()
          val output = outputBuilder.b as GenAiOutput
          output.result_ = replySuggestionResult
          output.resultCase_ = 2
          outputDsl.build() as GenAiOutput
        }
        PayloadCase.ATTACHMENT_DESCRIPTION_EVAL -> {
          val outputDsl = GenAiOutputs.newOutputDsl(GenAiOutput.DEFAULT_INSTANCE.m())
          val attachmentProcessor = processor
          val request =
            if (genAiInput.payloadCase_ == 3) genAiInput.payload_ as AttachmentDescriptionEvalRequest
            else AttachmentDescriptionEvalRequest.DEFAULT_INSTANCE

          // The evaluation runs in the processor's scope; the result only reports that it started.
          attachmentProcessor.scope.launch(
            block = buu(attachmentProcessor, request, null) as suspend CoroutineScope.() -> Unit,
          )

          val evalResultBuilder = AttachmentDescriptionEvalResult.DEFAULT_INSTANCE.m()
          evalResultBuilder.l()
          val evalResult = evalResultBuilder.b as AttachmentDescriptionEvalResult
          // Setting bit 1 of bitField0_ alongside started_ marks the field as present in the built
          // result.
          evalResult.bitField0_ = evalResult.bitField0_ or 1
          evalResult.started_ = true
          val evalResultProto = evalResultBuilder.i() as AttachmentDescriptionEvalResult

          val outputBuilder = outputDsl.builder
          outputBuilder.l()
          val output = outputBuilder.b as GenAiOutput
          output.result_ = evalResultProto
          output.resultCase_ = 3
          outputDsl.build() as GenAiOutput
        }
        PayloadCase.PDV_SUMMARY -> {
          val outputDsl = GenAiOutputs.newOutputDsl(GenAiOutput.DEFAULT_INSTANCE.m())
          // summarizePdv takes no argument, so the payload of a PDV request is never read.
          val pdvSummaryResult = processor.summarizePdv()
          val outputBuilder = outputDsl.builder
          outputBuilder.l()
          val output = outputBuilder.b as GenAiOutput
          output.result_ = pdvSummaryResult
          output.resultCase_ = 4
          outputDsl.build() as GenAiOutput
        }
        else -> {
          val unknownTypeMessage = "Request had an unknown or unset payload."
          GenAiOutputs.errorOutput(
            7,
            unknownTypeMessage,
          )
        }
      }
    } catch (e: fps) {
      LOGGER.atWarning().withCause(e).log("Failed to parse GenAiInput proto.")
      // A missing exception message still builds a string, since Kotlin templates render null as
      // "null".
      val errorMessage = "Failed to parse input proto: ${e.message}"
      GenAiOutputs.errorOutput(
        7,
        errorMessage,
      )
    } catch (e: hgu) {
      LOGGER
        .atWarning()
        .withCause(e)
        .log("processGenAiResultRequest: Timed out waiting for GenAi result.")
      // Returning null here, unlike the other failures, leaves the caller without any GenAiOutput
      // to send.
      null
    } catch (e: avq) {
      LOGGER
        .atWarning()
        .withCause(e)
        .log("processGenAiResultRequest: AiCore inference failed.")
      // Inference failures share code 3 with the catch-all below, so callers cannot tell them
      // apart by code alone.
      GenAiOutputs.errorOutput(
        3,
        "AiCore inference failed.",
      )
    } catch (e: IllegalStateException) {
      LOGGER
        .atWarning()
        .withCause(e)
        .log("processGenAiResultRequest: Failed to initialize client")
      // A coroutine CancellationException is an IllegalStateException, so cancellation while a
      // processor call suspends also lands here with code 5.
      GenAiOutputs.errorOutput(
        5,
        "Failed to initialize inference service.",
      )
    } catch (e: PromptCreationException) {
      LOGGER
        .atWarning()
        .withCause(e)
        .log("processGenAiRequest: Failed to create prompt for model.")
      // The exception's own message is sent when present; otherwise a fixed fallback text is used.
      GenAiOutputs.errorOutput(
        6,
        e.message ?: "Unspecified cause of failing to create prompt.",
      )
    } catch (e: Exception) {
      // This must stay last: placed earlier, it would catch the more specific exceptions above and
      // replace their codes with 3.
      LOGGER.atSevere().withCause(e).log("An unexpected error occurred in the processor.")
      GenAiOutputs.errorOutput(
        3,
        "An internal error occurred: ${e.message}",
      )
    }
  }

  companion object {
    /**
     * The logger is named by a slash-separated class path string rather than by looking up the
     * class at runtime.
     */
    private val LOGGER = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/genaiservice/service/GenAiService")

    // ResponseSenderCoroutine logs through this name.
    @JvmField val logger: GoogleLogger = LOGGER
  }
}
