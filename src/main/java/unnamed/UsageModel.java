/*
 * Common contract for usage models: infer bucket snapshots at a time, defaults, type, diagnostics.
 */
package unnamed;

import java.util.List;

public interface UsageModel extends ModelHandle {

  SessionRecord inferAppBuckets(long currentTimeMillis);

  SessionRecord applyDefaults(SessionRecord input);

  ModelTrainingConfig getModelType();

  List getDiagnostics();
}
