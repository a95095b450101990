package unnamed;

import java.util.List;

public interface UsageModel extends ModelHandle {

  /**
   * Builds a bucket snapshot for the given wall-clock time in milliseconds.
   */
  AppUsageSnapshot inferAppBuckets(long currentTimeMillis);

  AppUsageSnapshot applyDefaults(AppUsageSnapshot input);

  ModelDescriptor getModelType();

  List getDiagnostics();
}
