package unnamed;

/** Builds anomaly detection processors per request; holds the providers of their fixed inputs. */
public final class AnomalyProcessorModule {
    public final ProcessorFactory factory;

    public AnomalyProcessorModule(ProcessorFactory factory) {
        this.factory = factory;
    }
}
