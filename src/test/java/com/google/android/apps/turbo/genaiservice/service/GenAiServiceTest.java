/*
 * Exercises the GenAI service through its Messenger. request encodes a GenAiInput with a chosen
 * payloadCase and payload, sends it in a Message bundle, and waits on the main looper for a reply
 * whose what is 101 and whose bundle carries a serialized GenAiOutput. Error replies have
 * payloadCase 100 and a code in GenAiErrorDetails, which errorCode returns. The starter-kit tests
 * build a ProtoActionResult whose actionDetails map holds hourly AppUsageEvent entries. The other
 * tests cover model readiness, feedback, reply suggestions and unreadable input.
 */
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
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.ApexFeedbackServer;
import unnamed.AppUsageDetail;
import unnamed.AppUsageEvent;
import unnamed.FeedbackLogRequest;
import unnamed.GeneratedMessageLite;
import unnamed.GenAiErrorDetails;
import unnamed.GenAiInput;
import unnamed.GenAiOutput;
import unnamed.MapFieldLite;
import unnamed.MessageBuilder;
import unnamed.ProtoActionResult;
import unnamed.ProtoAnalysisDetails;
import unnamed.ProtoAppLabel;
import unnamed.ProtoGenAiResult;
import unnamed.ProtoIntMessageEntry;
import unnamed.ProtoIntPairMessage;
import unnamed.ReplySuggestionRequest;
import unnamed.ReplySuggestionResult;
import unnamed.GenAiMessageHandler;

/** The GenAI service: a bound Messenger that answers each client request with a GenAiOutput. */
@RunWith(RobolectricTestRunner.class)
public class GenAiServiceTest {
  /**
   * Bundle key under which the service's reply carries the GenAiOutput bytes.
   */
  private static final String OUTPUT_KEY = "com.google.android.apps.turbo.genaiservice.KEY_GEN_AI_OUTPUT_PROTO";

  /**
   * JUnit creates a new instance for each test, so each test gets its own service, bound with an
   * empty Intent.
   */
  private final Messenger service =
      new Messenger(Robolectric.buildService(GenAiService.class).create().get().onBind(new Intent()));

  /**
   * Captured before any test changes the locale, so that restoreLocale can put it back after the
   * readiness test switches to French.
   */
  private final Locale defaultLocale = Locale.getDefault();

  @After
  public void restoreLocale() {
    Locale.setDefault(defaultLocale);
  }

  @Test
  public void starterKitRequestGetsAnInsightOnItsAppsFromTheModel() throws Exception {
    // The window starts one hour ago, and event() ends it an hour later, so it ends at about the
    // present time.
    long start = System.currentTimeMillis() - 3_600_000L;
    MapFieldLite<Integer, AppUsageEvent> events = new MapFieldLite<>();
    // The hour's drop, and its summary entry (-1) with the apps' use: 900 and 300 mAh.
    events.put(0, event(start, 80, 60, new AppUsageDetail[0]));
    events.put(-1, event(start, 80, 60, new AppUsageDetail[] {app("com.example.mail", 10001, 900), app("com.example.game", 10002, 300)}));
    // The events map is wrapped in a ProtoIntMessageEntry and put under key 1 of actionDetails.
    MessageBuilder entry = ProtoIntMessageEntry.DEFAULT_INSTANCE.newBuilder();
    // copyOnWrite gives the builder a writable instance before its fields are assigned directly.
    entry.copyOnWrite();
    ((ProtoIntMessageEntry) entry.instance).value = events;
    MapFieldLite<Integer, ProtoIntMessageEntry> details = new MapFieldLite<>();
    details.put(1, (ProtoIntMessageEntry) entry.build());
    MessageBuilder request = ProtoActionResult.DEFAULT_INSTANCE.newBuilder();
    request.copyOnWrite();
    ProtoActionResult starterKit = (ProtoActionResult) request.instance;
    starterKit.priority = 1;
    starterKit.actionCount = 2;
    starterKit.actionDetails = details;

    // payloadCase 1 carries the starter-kit ProtoActionResult, and the reply uses the same case.
    GenAiOutput output = request(input(1, request.build()));

    assertEquals(1, output.payloadCase);
    ProtoGenAiResult result = (ProtoGenAiResult) output.payload;
    assertEquals(2, result.status);
    String summary = ((ProtoAppLabel) result.payload).label;
    // The model's answer, with the apps' tokens put back as their names and one sentence a line.
    assertTrue(summary, summary.contains("Battery capacity consumption: about 20% total"));
    // Worked from the events above: 900 of 1200 mAh is 75% and 300 is 25%, and the drop from level
    // 80 to 60 gives the 20% total.
    assertTrue(summary, summary.contains("App identity: com.example.mail, Share of drain: 75%"));
    assertTrue(summary, summary.contains("App identity: com.example.game, Share of drain: 25%"));

    // The same request again is answered from the stored insight of its request time.
    ProtoGenAiResult again = (ProtoGenAiResult) request(input(1, request.build())).payload;
    assertEquals(result.timestampMs, again.timestampMs);
    assertEquals(summary, ((ProtoAppLabel) again.payload).label);
  }

  @Test
  public void starterKitRequestWithoutUsageEventsGetsThePromptError() throws Exception {
    MessageBuilder request = ProtoActionResult.DEFAULT_INSTANCE.newBuilder();
    request.copyOnWrite();
    ((ProtoActionResult) request.instance).priority = 1;
    ((ProtoActionResult) request.instance).actionCount = 2;

    GenAiOutput output = request(input(1, request.build()));

    // No event to build the prompt on ends the job with its failure, which the service reports.
    assertEquals(3, errorCode(output));
    // The service passes the job's failure text through in message_.
    assertTrue(((GenAiErrorDetails) output.payload).message_.contains("No processable data"));
  }

  @Test
  public void modelReadinessRequestReportsTheModelUnavailableAndOnlyInEnglish() throws Exception {
    // payloadCase 4 with no payload is the readiness request, and the reply comes back in the same
    // case.
    GenAiOutput output = request(input(4, null));
    assertEquals(4, output.payloadCase);
    // AiCore reports the model unavailable (status 0), which the service answers as 2.
    assertEquals(2, ((ProtoIntPairMessage) output.payload).maxCount);

    Locale.setDefault(Locale.FRENCH);
    // With French as the default locale, the same request is refused with error code 5. The @After
    // method restores the locale.
    assertEquals(5, errorCode(request(input(4, null))));
  }

  @Test
  public void feedbackRequestIsAcceptedAndSentToTheFeedbackServer() throws Exception {
    // The feedback server is a single instance that lasts across tests, so the earlier count is
    // taken and the new request is read at that index.
    int sent = ApexFeedbackServer.INSTANCE.received().size();
    MessageBuilder feedback = ProtoAnalysisDetails.DEFAULT_INSTANCE.newBuilder();
    feedback.copyOnWrite();
    ((ProtoAnalysisDetails) feedback.instance).level = 3;
    ((ProtoAnalysisDetails) feedback.instance).summary = "Helpful";
    ((ProtoAnalysisDetails) feedback.instance).bitField0 = 8;

    GenAiOutput output = request(input(3, feedback.build()));

    assertEquals(3, output.payloadCase);
    // The reply has already arrived, but the test still has to wait for the request to reach the
    // server, so it polls up to 200 times, 20 ms apart.
    for (int i = 0; i < 200 && ApexFeedbackServer.INSTANCE.received().size() == sent; i++) {
      Thread.sleep(20);
    }
    FeedbackLogRequest logged = (FeedbackLogRequest) ApexFeedbackServer.INSTANCE.received().get(sent);
    assertEquals("Helpful", logged.feedback);
    // Level 3 in the request is expected to arrive as 1 in severityMapping.
    assertEquals(1, logged.correlationChainLength.severityMapping);
  }

  private static AppUsageEvent event(long start, int startLevel, int endLevel, AppUsageDetail[] apps) {
    MessageBuilder event = AppUsageEvent.DEFAULT_INSTANCE.newBuilder();
    event.copyOnWrite();
    AppUsageEvent usage = (AppUsageEvent) event.instance;
    usage.startTimeMillis = start;
    usage.endTimeMillis = start + 3_600_000L;
    usage.absoluteStartBatteryLevel = startLevel;
    usage.absoluteEndBatteryLevel = endLevel;
    // addAll goes to a mutable copy of the default appDetails list, which replaces the original in
    // the field.
    usage.appDetails = GeneratedMessageLite.mutableCopy(usage.appDetails);
    usage.appDetails.addAll(java.util.Arrays.asList(apps));
    return (AppUsageEvent) event.build();
  }

  private static AppUsageDetail app(String packageName, long uid, double consumption) {
    MessageBuilder app = AppUsageDetail.DEFAULT_INSTANCE.createBuilder();
    app.copyOnWrite();
    AppUsageDetail detail = (AppUsageDetail) app.instance;
    detail.packageName = packageName;
    detail.uid = uid;
    detail.consumption = consumption;
    // Every app gets the same half hour of active time, so only consumption sets the shares.
    detail.activeTimeMillis = 1_800_000L;
    return (AppUsageDetail) app.build();
  }

  @Test
  public void replySuggestionRequestIsAnsweredWithAReplySuggestionResult() throws Exception {
    GenAiOutput output = request(input(2, ReplySuggestionRequest.DEFAULT_INSTANCE));
    assertEquals(2, output.payloadCase);
    assertTrue(output.payload instanceof ReplySuggestionResult);
  }

  @Test
  public void unsetMissingOrUnreadableRequestsAreAnsweredWithInvalidRequestErrors() throws Exception {
    // An unset case (0), a bundle without the input key, and bytes that do not parse as a
    // GenAiInput all get error code 7.
    assertEquals(7, errorCode(request(input(0, null))));
    assertEquals(7, errorCode(request(null)));
    assertEquals(7, errorCode(request(new byte[] {(byte) 0xff, (byte) 0xff, (byte) 0xff})));
  }

  private static byte[] input(int payloadCase, Object payload) {
    MessageBuilder builder = GenAiInput.DEFAULT_INSTANCE.m();
    builder.l();
    ((GenAiInput) builder.b).payloadCase_ = payloadCase;
    ((GenAiInput) builder.b).payload_ = payload;
    return builder.i().toByteArray();
  }

  /** Sends one request message as a client does and waits for the service's reply. */
  private GenAiOutput request(byte[] input) throws Exception {
    // One-element arrays let the handler lambda hand the reply back, because a lambda can only
    // capture effectively final locals.
    Bundle[] reply = new Bundle[1];
    int[] what = new int[1];
    Message message = Message.obtain();
    Bundle data = new Bundle();
    // A null input sends a bundle without the input key, which is the missing-request case.
    if (input != null) {
      data.putByteArray(GenAiMessageHandler.KEY_GEN_AI_INPUT_PROTO, input);
    }
    message.setData(data);
    message.replyTo = new Messenger(new Handler(Looper.getMainLooper(), m -> {
      what[0] = m.what;
      // The data is copied because the platform recycles the Message once the handler returns.
      reply[0] = new Bundle(m.getData());
      return true;
    }));
    service.send(message);
    // Up to 200 rounds of 20 ms. Each round idles the main looper so the replyTo handler can run.
    for (int i = 0; i < 200 && reply[0] == null; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertNotNull(reply[0]);
    // Every reply is expected to have what 101, error replies included.
    assertEquals(101, what[0]);
    return (GenAiOutput) GeneratedMessageLite.parseFrom(GenAiOutput.DEFAULT_INSTANCE, reply[0].getByteArray(OUTPUT_KEY));
  }

  private static int errorCode(GenAiOutput output) {
    assertEquals(100, output.payloadCase);
    return ((GenAiErrorDetails) output.payload).code_;
  }
}
