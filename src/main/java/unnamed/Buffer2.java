package unnamed;

/** Makes the GenAI service's logs (EventLog), one per logging class. */
public final class Buffer2 {
  public final EventLog wrapLogger(GoogleLogger logger) {
    return new EventLog(logger);
  }
}
