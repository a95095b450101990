// Stand-in for gRPC's ServerImplBuilder: what a server is built with. The binder server serves the
// services of its fallback registry.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

public final class GrpcServerBuilder {
    public static final Logger log = Logger.getLogger("io.grpc.internal.ServerImplBuilder");
    public static final ExecutorPool defaultExecutorPool = new ExecutorPool(Executors.newCachedThreadPool(), 1);
    public static final HandlerRegistry defaultFallbackRegistry = HandlerRegistry.empty();

    public ExecutorPool executorPool = defaultExecutorPool;
    public HandlerRegistry fallbackRegistry = defaultFallbackRegistry;
    public DecoderRegistry decoderRegistry;
    /** The app's copy of gRPC's CompressorRegistry (EncodingRegistry); messages go uncompressed. */
    public Object encodingRegistry;
    public final List<AuthTransportFilter> transportFilters = new ArrayList<>();
    public final List interceptors = new ArrayList();
    public final List<StreamTracerFactory> streamTracerFactories = new ArrayList<>();
    public boolean statsEnabled = true, recordStartedRpcs = true, recordFinishedRpcs = true, tracingEnabled = true;
    public final TransportServersFactory transportServersFactory;

    GrpcServerBuilder(TransportServersFactory transportServersFactory) {
        this.transportServersFactory = transportServersFactory;
    }
}
