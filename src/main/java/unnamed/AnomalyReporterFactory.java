/*
 * Supplies dependency injection with a new AnomalyReporter on each get(), wrapping the
 * AnomalyReportSink taken from the injected provider at that moment.
 */
package unnamed;

import dagger.internal.Provider;

public final class AnomalyReporterFactory implements Provider<AnomalyReporter> {
    private final Provider<AnomalyReportSink> provider;

    public AnomalyReporterFactory(Provider<AnomalyReportSink> provider) {
        this.provider = provider;
    }

    @Override
    public final AnomalyReporter get() {
        AnomalyReportSink anomalyReportSink = this.provider.get();
        return new AnomalyReporter(anomalyReportSink);
    }
}
