package com.google.android.apps.turbo.genaiservice.service

import kotlinx.coroutines.CoroutineScope
import unnamed.GenAiInsightProcessor
import unnamed.GenAiOutput
import unnamed.ProtoActionResult
import unnamed.ProtoGenAiResult
import unnamed.ProtoIntPairMessage

// GenAiOutput's result oneof, written by GenAiService as result_/resultCase_, is the class's
// payload/payloadCase.
internal var GenAiOutput.result_: Any?
  get() = payload
  set(value) { payload = value }

internal var GenAiOutput.resultCase_: Int
  get() = payloadCase
  set(value) { payloadCase = value }

// The processor's jobs under the names GenAiService.kt calls them by: case 1 generates the insight
// of the request, case 4 reports the model's readiness, and case 3 runs in the processor's scope.
internal suspend fun GenAiInsightProcessor.runStarterKitTask(request: ProtoActionResult): ProtoGenAiResult = generateInsight(request)

internal suspend fun GenAiInsightProcessor.summarizePdv(): ProtoIntPairMessage = computeStatus()

internal val GenAiInsightProcessor.scope: CoroutineScope get() = coroutineScope
