package unnamed;

/** Makes the GenAI service's logs (EventLog), one per logging class. */
public final class Buffer2 {
  /** The executor the feedback client sends on. */
  public final Object executor;

  public Buffer2() {
    this(null, (byte[]) null);
  }

  public Buffer2(Object executor, byte[] marker) {
    this.executor = executor;
  }

  public final EventLog wrapLogger(GoogleLogger logger) {
    return new EventLog(logger);
  }

  /** Sends a feedback log request to the feedback server and returns its response. */
  public final Object send(Object request) {
    return ApexFeedbackServer.INSTANCE.log(request);
  }

  public final EventLog eventLogFor(GoogleLogger logger) {
    return wrapLogger(logger);
  }

  public final EventLog createEventLog(GoogleLogger logger) {
    return wrapLogger(logger);
  }
}
