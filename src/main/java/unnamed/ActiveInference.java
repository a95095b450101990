package unnamed;

import kotlinx.coroutines.Job;

/** The running insight inference: its job, the holder its result goes to and the request it answers. */
public final class ActiveInference {
  public final Job job;
  public final InsightResultHolder resultHolder;
  public final RequestSignature request;

  public ActiveInference(Job job, InsightResultHolder resultHolder, RequestSignature request) {
    this.job = job;
    this.resultHolder = resultHolder;
    this.request = request;
  }
}
