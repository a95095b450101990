package unnamed;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.common.Feature;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

/** Tracks whether the user is opted in and keeps that state in sync with the service. */
public final class OptInController {
  private static final String TAG = "Zebedee-OptIn";

  // Whether the user is opted in.
  public final AtomicBoolean optedIn = new AtomicBoolean(false);

  private final UsageReportingClient client;
  private final OptInStateListener keyHolder =
      new OptInTaskListener(this);

  /**
   * Starts from the status passed in, then queues registration of keyHolder so later changes reach
   * this controller. The outcome goes to OptInRegistrationCallback.
   */
  private OptInController(UsageReportingClient client, boolean isOptedIn) {
    StringBuilder sb = new StringBuilder(12);
    sb.append("Opt in=").append(isOptedIn);
    sb.toString();
    this.client = client;
    this.optedIn.set(isOptedIn);

    // Register keyHolder with the service so that it receives opt-in changes.
    String simpleName = OptInStateListener.class.getSimpleName();
    // The holder is tied to the client's looper and named after the listener class. optOut builds
    // its holder with the same arguments.
    ListenerHolder holder = ResultsSet.createHolder(keyHolder, client.looper, simpleName);

    FeatureAdapter featureAdapter = ((BatteryStatsOptions) client.options).featureAdapter;

    RegisterMethod registrationMethod = new RegisterMethod(client, holder, featureAdapter);
    UnregisterMethod unregistrationMethod = new UnregisterMethod(client);

    // Start construction of the registration request.
    RegistrationBuilder builder = new RegistrationBuilder();
    builder.registerMethod = registrationMethod;
    builder.unregisterMethod = unregistrationMethod;
    builder.holder = holder;
    builder.features = new Feature[] {OptInFeatures.OPT_IN};
    // Passed to trackCall for this registration. optOut passes 4508 for the unregister call.
    builder.methodKey = 4507;

    // These checks run before any registration object is built, so a missing piece fails here and
    // nothing is queued.
    BatteryIdType.checkCondition(builder.registerMethod != null, "Must set register function");
    BatteryIdType.checkCondition(builder.unregisterMethod != null, "Must set unregister function");
    BatteryIdType.checkCondition(builder.holder != null, "Must set holder");
    ListenerKey listenerKey = builder.holder.c;
    BatteryIdType.checkNotNull(listenerKey, "Key must not be null");

    // Finish construction of the registration request.
    ListenerRegistration registration =
        new ListenerRegistration(
            builder,
            builder.holder,
            builder.features,
            builder.methodKey);
    ListenerUnregistration unregistration = new ListenerUnregistration(builder, listenerKey);
    Runnable runnable = builder.runnable;

    BatteryIdType.checkNotNull(registration.getHolderKey(), "Listener has already been released.");

    int methodKey = registration.methodKey;
    ApiManager manager = client.apiManager;

    TaskSource taskSource = new TaskSource();

    // The call is tracked against taskSource before the message is sent, so the task exists when
    // the handler runs the request.
    manager.trackCall(
        taskSource,
        methodKey,
        client);

    // Queue the registration on the manager's handler.
    RegisterRequest registerRequest =
        new RegisterRequest(new RegistrationPair(registration, unregistration, runnable), taskSource);
    Handler handler = manager.handler;
    // Each queued call carries the manager's call counter as read at this moment.
    handler.sendMessage(handler.obtainMessage(8, new QueuedCall(registerRequest,
        manager.callCounter.get(), client)));

    // This listener is attached after the request is queued. The constructor does not wait for
    // registration to finish.
    taskSource.task.addCompletionListener(
        new OptInRegistrationCallback(this));
  }

  /**
   * Creates a controller, waiting up to 20 seconds for the initial opt-in status. If that request
   * fails, the controller starts opted out.
   *
   * @param context The context used to create the client.
   * @return A new {@code OptInController}.
   */
  public static OptInController getInstance(Context context) {
    // Blocks the calling thread for up to 20 seconds while the status is fetched.
    TraceController traceController = TraceController.getInstance();
    TraceSection section = traceController.startSection();
    TraceSection token = Tracer.beginSection(TraceLabels.of("OptInUtil.getInstanceBlocking"));
    UsageReportingClient client = BatteryStatsFactory.create(context, new BatteryStatsOptions());
    try {
      OptInStatusResult response =
          (OptInStatusResult)
              TaskAwait.await(
                  client.fetchOptInStatus(), 20L, TimeUnit.SECONDS);
      // The cast assumes the task's result is an OptInStatusResult.
      return new OptInController(client,
          response.isOptedIn());
    } catch (InterruptedException | ExecutionException | TimeoutException e) {
      String valueOf = String.valueOf(e.getMessage());
      Log.w(TAG, valueOf.length() != 0 ? "Initial opt in request failed.".concat(valueOf)
          : new String("Initial opt in request failed."));
      CrashReporter.reportCrash(e);
      return new OptInController(client, false);
    } finally {
      // Runs on both return paths. The scope is ended before the section, the reverse of the order
      // they were opened.
      Tracer.endSection(token);
      traceController.endSection(section, TraceLabels.of("getInstanceBlockingOptInUtil"));
    }
  }

  /**
   * A task with no error gets a generic exception, so there is always something to log and report.
   */
  public static void logFailure(TaskResult task, String actionName) {
    Exception problem = task.getError();
    if (problem == null) {
      problem = new Exception("OptIn task failed.");
    }
    String error = problem.getMessage();
    // Sized to fit the whole text. For actionName "register" and a null message this is 8 + 1 + 4
    // ("null") = 13.
    StringBuilder sb = new StringBuilder(actionName.length() + 1 + String.valueOf(error).length());
    sb.append(actionName);
    sb.append(" ");
    sb.append(error);
    Log.w(TAG, sb.toString());
    CrashReporter.reportCrash(problem);
  }

  /** Opts the user out by unregistering the listener from the service. */
  public final void optOut() {
    // Uses the same listener, looper and name as the constructor.
    UsageReportingClient client = this.client;
    ListenerHolder holder =
        ResultsSet.createHolder(keyHolder, client.looper, OptInStateListener.class.getSimpleName());
    ListenerKey listenerKey = holder.c;
    BatteryIdType.checkNotNull(listenerKey,
        "Key must not be null");

    ApiManager manager = client.apiManager;
    TaskSource taskSource = new TaskSource();
    manager.trackCall(
        taskSource,
        4508,
        client);
    UnregisterRequest unregisterRequest = new UnregisterRequest(listenerKey, taskSource);
    Handler handler = manager.handler;
    handler.sendMessage(handler.obtainMessage(13, new QueuedCall(unregisterRequest,
        manager.callCounter.get(), client)));
    // Set as soon as the unregister call is queued, without waiting for its task to finish.
    optedIn.set(false);
  }

  /**
   * Returns whether or not the user is opted in.
   *
   * @return {@code true} if the user is opted in, {@code false} otherwise.
   */
  public final boolean isOptedIn() {
    return this.optedIn.get();
  }

  /** Requests the current opt-in status and hands the result to a {@link OptInUpdateCallback}. */
  public final void registerListener() {
    // Only starts the request. optedIn is not changed here.
    this.client
        .fetchOptInStatus()
        .addCompletionListener(
            new OptInUpdateCallback(this));
  }
}
