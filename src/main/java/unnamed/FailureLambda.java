package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Log entry for a failed model download reported to AnomalyListener (kind 3, the only kind). */
public final class FailureLambda implements Function1 {
  private final FeatureStatus feature;
  private final int code;
  private final FailureReason reason;

  public FailureLambda(FeatureStatus feature, int code, FailureReason reason, int kind) {
    this.feature = feature;
    this.code = code;
    this.reason = reason;
  }

  @Override
  public final Object invoke(Object obj) {
    LoggingApi api = (LoggingApi) obj;
    api.withCause(reason).log("downloadAiFeature: Failed download for feature: %s with error code %d", feature.name, code);
    return Unit.INSTANCE;
  }
}
