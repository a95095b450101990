package com.google.android.apps.turbo.genaiservice.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.GeneratedMessageLite;
import unnamed.GenAiErrorDetails;
import unnamed.GenAiInput;
import unnamed.GenAiOutput;
import unnamed.ReplySuggestionRequest;
import unnamed.ReplySuggestionResult;
import unnamed.cnc;
import unnamed.fox;

/** The GenAI service: a bound Messenger that answers each client request with a GenAiOutput. */
@RunWith(RobolectricTestRunner.class)
public class GenAiServiceTest {
  private static final String OUTPUT_KEY = "com.google.android.apps.turbo.genaiservice.KEY_GEN_AI_OUTPUT_PROTO";

  private final Messenger service =
      new Messenger(Robolectric.buildService(GenAiService.class).create().get().onBind(new Intent()));

  @Test
  public void replySuggestionRequestIsAnsweredWithAReplySuggestionResult() throws Exception {
    GenAiOutput output = request(input(2, ReplySuggestionRequest.DEFAULT_INSTANCE));
    assertEquals(2, output.payloadCase);
    assertTrue(output.payload instanceof ReplySuggestionResult);
  }

  @Test
  public void unsetMissingOrUnreadableRequestsAreAnsweredWithInvalidRequestErrors() throws Exception {
    assertEquals(7, errorCode(request(input(0, null))));
    assertEquals(7, errorCode(request(null)));
    assertEquals(7, errorCode(request(new byte[] {(byte) 0xff, (byte) 0xff, (byte) 0xff})));
  }

  private static byte[] input(int payloadCase, Object payload) {
    fox builder = GenAiInput.DEFAULT_INSTANCE.m();
    builder.l();
    ((GenAiInput) builder.b).payloadCase_ = payloadCase;
    ((GenAiInput) builder.b).payload_ = payload;
    return builder.i().toByteArray();
  }

  /** Sends one request message as a client does and waits for the service's reply. */
  private GenAiOutput request(byte[] input) throws Exception {
    Bundle[] reply = new Bundle[1];
    int[] what = new int[1];
    Message message = Message.obtain();
    Bundle data = new Bundle();
    if (input != null) {
      data.putByteArray(cnc.KEY_GEN_AI_INPUT_PROTO, input);
    }
    message.setData(data);
    message.replyTo = new Messenger(new Handler(Looper.getMainLooper(), m -> {
      what[0] = m.what;
      reply[0] = new Bundle(m.getData());
      return true;
    }));
    service.send(message);
    for (int i = 0; i < 200 && reply[0] == null; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertNotNull(reply[0]);
    assertEquals(101, what[0]);
    return (GenAiOutput) GeneratedMessageLite.parseFrom(GenAiOutput.DEFAULT_INSTANCE, reply[0].getByteArray(OUTPUT_KEY));
  }

  private static int errorCode(GenAiOutput output) {
    assertEquals(100, output.payloadCase);
    return ((GenAiErrorDetails) output.payload).code_;
  }
}
