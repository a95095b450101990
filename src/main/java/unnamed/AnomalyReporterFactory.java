package unnamed;

public final class AnomalyReporterFactory implements InstanceFactory<AnomalyReporter> {
    private final InstanceProvider<AnomalyReportSink> provider;

    public AnomalyReporterFactory(InstanceProvider<AnomalyReportSink> provider) {
        this.provider = provider;
    }

    @Override
    public final AnomalyReporter get() {
        AnomalyReportSink anomalyReportSink = this.provider.get();
        return new AnomalyReporter(anomalyReportSink);
    }
}
