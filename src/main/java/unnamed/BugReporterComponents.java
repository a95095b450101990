/*
 * Final-field holder that bundles a retention config, a metrics collector, a service connector and
 * a rule mapper with a shared static logger, so these dependencies are passed together as one
 * object.
 */
package unnamed;

final class BugReporterComponents {
  public static final GoogleLogger logger = GoogleLogger.forInjectedClassName(
      "com/google/android/apps/turbo/poweranomalyservice/PasBugReporter");
  public final RetentionConfig store;
  public final MetricsCollector metrics;
  public final ServiceConnector connector;
  public final PasRuleMapper settings;

  public BugReporterComponents(RetentionConfig store, MetricsCollector metrics,
      ServiceConnector connector, PasRuleMapper settings) {
    this.store = store;
    this.metrics = metrics;
    this.connector = connector;
    this.settings = settings;
  }
}
