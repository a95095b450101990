package unnamed;

import java.util.List;

/** Snapshot-based APIs for app bucketing. */
public interface AppBucketSnapshots extends AutoCloseable {
  /**
   * Returns snapshots of app bucketing predictions.
   *
   * @see #snapshot(long)
   */
  List<InferenceRequest> getSnapshots();

  /**
   * Takes a new snapshot of the app buckets at the given time.
   *
   * @see #getSnapshots()
   */
  InferenceRequest snapshot(long timestampMillis);

  /** Return the model that {@link #snapshot} will be running. */
  TwoIntMessage getModelSelection();

  /** Closes this instance. */
  @Override
  void close();
}
