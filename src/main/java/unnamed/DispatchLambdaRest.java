package unnamed;

import kotlin.Unit;

// Unreached part of the R8-merged class DispatchLambda: cases 1, 8, 10, 14, 15, 18, 19 and the default of invoke,
// which no code in the build makes and which need missing classes, moved here verbatim (in a nested
// class of the bag's name, so that they still parse). This file stays out of the build.
final class DispatchLambdaRest {
  static final class DispatchLambda {
    public final Object invoke(Object obj) {
        switch (caseIndex) {
            case 1:
                {
                    Integer state = (Integer) obj;
                    // A null or zero state means disconnected; any other value means connected.
                    if (state == null || state.intValue() == 0) {
                        connected = false;
                    }
                    Object contextObject = this.captured;
                    ((LoggingApi) ((LoggingApi) CarConnectionObserver.LOG.atInfo())
                            .withInjectedLogSite("com/google/android/apps/turbo/deadline/library/CarConnectionObserver",
                            "carConnectionTransformation", 71, "CarConnectionObserver.java"))
                            .log("The car connection changed!");
                    Boolean connectedValue = connected;
                    Context context = (Context) contextObject;
                    // The observer is told about every change in both directions, before any
                    // update is queued.
                    CarConnectionObserver.storeIsCarConnected(context, connectedValue);
                    // An update job is enqueued only on connect, never on disconnect.
                    if (connected) {
                        DeadlineUpdateJobService.enqueueForIntent(context, new Intent("CarConnectionIntent"));
                    }
                    // Returned boxed as a Boolean, the same value reported to the observer.
                    return connected;
                }
            case 8:
                {
                    LoggingApi api = (LoggingApi) obj;
                    api.getClass();
                    ((LoggingApi) api.withInjectedLogSite("com/google/android/apps/turbo/genaiservice/service/GenAiServiceProcessorImpl",
                            "processGenAiResultRequest$<anonymous>", 120, "GenAiServiceProcessorImpl.kt"))
                            .log("processRequest: Handling %s", ((GenAiRequestType) this.captured).name());
                    return Unit.INSTANCE;
                }
            case 10:
                ((LoggingApi) ((LoggingApi) obj)
                        .withInjectedLogSite("com/google/android/apps/turbo/genaiservice/service/GenAiServiceProcessorImpl",
                        "launchInferenceJob$<anonymous>$<anonymous>", 333, "GenAiServiceProcessorImpl.kt"))
                        .log("launchInferenceJob: Prompt construction latency:\n%d", ((InferenceMetrics) ((ValueBox) this.captured).value).promptLatency);
                return Unit.INSTANCE;
            case 14:
                ((LoggingApi) ((LoggingApi) obj)
                        .withInjectedLogSite("com/google/android/apps/turbo/genaiservice/service/GenAiServiceProcessorImpl",
                        "launchInferenceJob$<anonymous>$<anonymous>", 368, "GenAiServiceProcessorImpl.kt"))
                        .log("launchInferenceJob: Model inference latency:\n%d", ((InferenceMetrics) ((ValueBox) this.captured).value).inferenceLatency);
                return Unit.INSTANCE;
            case 15:
                ((LoggingApi) ((LoggingApi) obj)
                        .withInjectedLogSite("com/google/android/apps/turbo/genaiservice/service/GenAiServiceProcessorImpl",
                        "launchInferenceJob$<anonymous>$<anonymous>", 399, "GenAiServiceProcessorImpl.kt"))
                        .log("Inference job cancelled for %s", ((InferenceRequest) this.captured).id);
                return Unit.INSTANCE;
            case 18:
                {
                    RegexMatch match = (RegexMatch) obj;
                    match.getClass();
                    // The whole matched text is the lookup key. Without a map entry it is returned
                    // unchanged.
                    String name = ((MatchResult) match.matchResult).group();
                    name.getClass();
                    AppLabel label = (AppLabel) ((LookupMap) ((AppNameResolver) this.captured).appsByKey).get(name);
                    if (label != null) {
                        // The display name wins over the fallback name when both are set.
                        name = label.fallbackName;
                        // Example: fallbackName "Mail" with displayName "" gives "Mail". Both
                        // empty gives "UnknownApp". A displayName of "Inbox" gives "Inbox"
                        // whatever the fallback.
                        if (name.length() == 0) {
                            name = label.displayName;
                            if (name.length() == 0) {
                                name = "UnknownApp";
                            }
                        } else {
                            String displayName = label.displayName;
                            if (displayName.length() != 0) {
                                name = displayName;
                            }
                        }
                        // The prefix is added after the name is chosen, so a work label with both
                        // names empty yields "work UnknownApp".
                        if (label.isWork) {
                            return "work ".concat(name);
                        }
                    }
                    return name;
                }
            case 19:
                {
                    Map.Entry entry = (Map.Entry) obj;
                    entry.getClass();
                    String key = (String) entry.getKey();
                    Object[] value = (Object[]) entry.getValue();
                    // Keys missing from the captured map yield null rather than a pair, so callers
                    // have to skip nulls.
                    Number number = (Integer) ((Map) this.captured).get(key);
                    if (number != null) {
                        Integer id = number.intValue();
                        return new IdArgsPair(id, value);
                    }
                    return null;
                }
            default:
                {
                    // There is no WHERE clause, so every row of anomaly_status takes the new
                    // state.
                    SqlStatement statement = ((DatabaseConnection) obj).prepare("UPDATE anomaly_status SET anomaly_state = ?");
                    Object state = this.captured;
                    try {
                        AppLogger logger = AnomalyStatusStore.logger;
                        // Parameter indexes start at 1 for the first placeholder.
                        statement.bindLong(1, ((AnomalyState) state).code);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return null;
                }
        }
    }
  }
}
