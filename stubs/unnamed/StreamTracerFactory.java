// Stand-in for gRPC's ServerStreamTracer.Factory: makes a tracer for each call a server takes.
package unnamed;

public interface StreamTracerFactory {
}
