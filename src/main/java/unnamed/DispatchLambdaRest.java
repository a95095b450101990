/*
 * Maps one input to a result through a branch that caseIndex selects, with captured supplying the
 * branch's value. Case 1 reads a car connection state as a boolean, stores it and, on connect,
 * enqueues a deadline update job. Case 8 logs the GenAI request type being handled. Case 19 turns
 * a map entry into an IdArgsPair by looking up its key's id. The default branch writes an anomaly
 * state code to the anomaly_status table.
 */
package unnamed;

import kotlin.Unit;

// Unreached part of the R8-merged class DispatchLambda: cases 1, 8, 19 and the default of invoke,
// which no code in the build makes and which need missing classes, moved here verbatim (in a nested
// class of the bag's name, so that they still parse). This file stays out of the build.
final class DispatchLambdaRest {
  static final class DispatchLambda {
    /**
     * Holds a Context in case 1, a GenAiRequestType in case 8, a name-to-id Map in case 19 and an
     * AnomalyState in the default branch.
     */
    public Object captured;
    private int caseIndex;

    public final Object invoke(Object obj) {
        boolean connected = true;
        switch (caseIndex) {
            case 1:
                {
                    Integer state = (Integer) obj;
                    // A null or 0 state counts as disconnected; any other value, such as 2, counts
                    // as connected.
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
                    CarConnectionObserver.storeIsCarConnected(context, connectedValue);
                    // Only a connect enqueues the update job; a disconnect is stored but starts no
                    // job.
                    if (connected) {
                        DeadlineUpdateJobService.enqueueForIntent(context, new Intent("CarConnectionIntent"));
                    }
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
            case 19:
                {
                    Map.Entry entry = (Map.Entry) obj;
                    entry.getClass();
                    String key = (String) entry.getKey();
                    Object[] value = (Object[]) entry.getValue();
                    Number number = (Integer) ((Map) this.captured).get(key);
                    // A key missing from the captured map yields null instead of a pair, so an
                    // entry named "x" with no id is dropped.
                    if (number != null) {
                        Integer id = number.intValue();
                        return new IdArgsPair(id, value);
                    }
                    return null;
                }
            default:
                {
                    // The statement has no WHERE clause, so every row of anomaly_status gets the
                    // same state.
                    SqlStatement statement = ((DatabaseConnection) obj).prepare("UPDATE anomaly_status SET anomaly_state = ?");
                    Object state = this.captured;
                    try {
                        AppLogger logger = AnomalyStatusStore.logger;
                        statement.bindLong(1, ((AnomalyState) state).code);
                        statement.step();
                    } finally {
                        // Closes the statement even when binding or stepping throws.
                        statement.close();
                    }
                    return null;
                }
        }
    }
  }
}
