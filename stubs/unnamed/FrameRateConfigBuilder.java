package unnamed;

// Stand-in for Primes' frame rate metric configuration builder.
public final class FrameRateConfigBuilder extends MetricConfigBuilder {
    FrameRateConfigBuilder() {
        super("frame rate");
    }

    public void setSamples(long samples) {
        settings.put("samples", samples);
    }

    public void setThreshold(float threshold) {
        settings.put("threshold", threshold);
    }
}
