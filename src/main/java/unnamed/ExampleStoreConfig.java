package unnamed;

/**
 * The period of the remaining-time example store's data-TTL job, which JobSuspendLambda schedules:
 * one day, RemainingTimeExampleStoreDataTtlService.oneDayMillis.
 */
final class ExampleStoreConfig {
  static final long PERIODIC_INTERVAL_MILLIS =
      com.google.android.apps.turbo.brella.examples.RemainingTimeExampleStoreDataTtlService.oneDayMillis;

  private ExampleStoreConfig() {}
}
