package unnamed;

public final class ImpulseStateFactory implements fxn {
    private final fxr dnnProvider;

    public ImpulseStateFactory(fxr dnnProvider) {
        this.dnnProvider = dnnProvider;
    }

    @Override
    public final EventSink b() {
        AnomalyReportSink sink = (AnomalyReportSink) dnnProvider.b();
        return new EventSink(sink, null);
    }
}
