// Stand-in for gRPC's ServerImpl: once started, serves each unary call on its executor: looks the
// method up in the registry, checks the caller through the transport filters, parses the request,
// runs the handler (a suspend function) in the service's context with the caller's uid under PeerUids.REMOTE_PEER
// in the call context, and serializes the response.
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.logging.Level;
import java.util.logging.Logger;
import kotlinx.coroutines.BuildersKt;

/**
 * Runs each unary call as a task on the executor, and handleCall blocks its own thread until that
 * task ends. A StatusRuntimeException from the handler passes through unchanged, a protobuf parse
 * failure becomes INTERNAL, any other failure is logged and becomes UNKNOWN, and an interruption
 * becomes UNAVAILABLE. The builder's interceptors and stream tracers are never applied, unlike
 * gRPC's ServerImpl. shutdown only marks the server and shuts the transport, without waiting for
 * running calls.
 */
public final class GrpcServer {
    public static final Logger staticDefaults = Logger.getLogger("io.grpc.internal.ServerImpl");

    public final Object lock = new Object();
    public boolean started, shuttingDown;
    public final BinderServerInstance transportServer;
    public final ExecutorPool executorPool;
    public Executor executor;
    private final GrpcServerBuilder builder;
    private final CallContext rootContext;

    public GrpcServer(GrpcServerBuilder builder, BinderServerInstance transportServer, CallContext rootContext) {
        this.builder = builder;
        this.transportServer = transportServer;
        this.executorPool = Checks.checkNotNull(builder.executorPool, "executorPool");
        this.rootContext = Checks.checkNotNull(rootContext, "rootContext");
    }

    public void shutdown() {
        synchronized (lock) {
            if (shuttingDown) {
                return;
            }
            shuttingDown = true;
            transportServer.shutdown();
        }
    }

    byte[] handleCall(String fullMethodName, byte[] requestBytes, int callerUid) {
        Executor callExecutor;
        synchronized (lock) {
            if (!started || shuttingDown) {
                throw new StatusRuntimeException(StatusRuntimeException.UNAVAILABLE, "Server is not serving");
            }
            callExecutor = executor;
        }
        ServiceBuilder definition = builder.fallbackRegistry.lookupMethod(fullMethodName);
        if (definition == null) {
            throw new StatusRuntimeException(StatusRuntimeException.UNIMPLEMENTED, "Method not found: " + fullMethodName);
        }
        for (AuthTransportFilter filter : builder.transportFilters) {
            filter.checkAuthorization(transportServer.config.policyChecker, callerUid, MethodDescriptor.serviceNameOf(fullMethodName));
        }
        FutureTask<byte[]> call = new FutureTask<>(() -> {
            Object request = definition.method.requestMarshaller.parse(requestBytes);
            CallContext callContext = rootContext.withValue(PeerUids.REMOTE_PEER, new PeerUid(callerUid));
            Object response = BuildersKt.runBlocking(definition.context.plus(callContext.asContextElement()),
                    (scope, continuation) -> definition.handler.invoke(request, continuation));
            return definition.method.responseMarshaller.serialize(response);
        });
        callExecutor.execute(call);
        try {
            return call.get();
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause instanceof StatusRuntimeException) {
                throw (StatusRuntimeException) cause;
            }
            if (cause instanceof InvalidProtocolBufferException) {
                throw new StatusRuntimeException(StatusRuntimeException.INTERNAL, "Invalid protobuf byte sequence");
            }
            staticDefaults.log(Level.WARNING, "Exception in " + fullMethodName, cause);
            throw new StatusRuntimeException(StatusRuntimeException.UNKNOWN, String.valueOf(cause));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new StatusRuntimeException(StatusRuntimeException.UNAVAILABLE, "Interrupted");
        }
    }
}
