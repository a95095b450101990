// Stand-in for the feedback server the GenAI service sends a client's feedback to (a remote
// server, not rebuilt here): it keeps each feedback log request it is sent, in order, and accepts it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ApexFeedbackServer {
  public static final ApexFeedbackServer INSTANCE = new ApexFeedbackServer();

  private final List<Object> received = new ArrayList<>();

  public synchronized FeedbackLogResponse log(Object request) {
    received.add(request);
    MessageBuilder builder = FeedbackLogResponse.DEFAULT_INSTANCE.createBuilder();
    builder.copyOnWrite();
    ((FeedbackLogResponse) builder.instance).accepted = true;
    return (FeedbackLogResponse) builder.build();
  }

  /** The requests received so far. */
  public synchronized List<Object> received() {
    return new ArrayList<>(received);
  }
}
