package com.google.android.apps.turbo.genaiservice.service

import unnamed.GenAiOutput

// GenAiOutput's result oneof, written by GenAiService as result_/resultCase_, is the class's
// payload/payloadCase.
internal var GenAiOutput.result_: Any?
  get() = payload
  set(value) { payload = value }

internal var GenAiOutput.resultCase_: Int
  get() = payloadCase
  set(value) { payloadCase = value }
