/*
 * Serves the feature eligibility gRPC service over binder. When the feature flag is off, onCreate
 * stops the service and onBind returns null. Otherwise onCreate registers a ServicePolicy under
 * the FeatureEligibilityService name and configures a BinderGrpcServerBuilder on the injected
 * Endpoint. It then gathers stream tracer factories, creates the binder server, and stores that
 * server's host binder in the transport factory's receiver. Finally it starts the GrpcServer under
 * its lock and ties shutdown to the hosting service's lifecycle. onBind returns the binder held by
 * the endpoint's receiver.
 */
package com.google.android.apps.turbo.featureeligibilityservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.Collections;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Level;

import kotlin.jvm.internal.Intrinsics;
import unnamed.LifecycleState;
import unnamed.ServiceLifecycle;
import unnamed.LifecycleAwareService;
import unnamed.InjectedEndpointService;
import unnamed.ExtensionRegistryGuard;
import unnamed.ContextCallback;
import unnamed.MathUtil;
import unnamed.ImmutableList;
import unnamed.ImmutableMap;
import unnamed.GoogleLogger;
import unnamed.LoggingApi;
import unnamed.Endpoint;
import unnamed.ProtoExtensionRegistry;
import unnamed.FeatureEligibility;
import unnamed.EncodingName;
import unnamed.EncodingRegistry;
import unnamed.ListHolder;
import unnamed.CallContext;
import unnamed.DecoderRegistry;
import unnamed.BinderGrpcServerBuilder;
import unnamed.HandlerRegistry;
import unnamed.StreamTracerFactory;
import unnamed.ComponentAddress;
import unnamed.ServicePolicy;
import unnamed.TransportServersFactory;
import unnamed.BinderReceiver;
import unnamed.InboundPolicy;
import unnamed.LifecycleShutdownObserver;
import unnamed.BinderServerConfig;
import unnamed.BinderServerInstance;
import unnamed.AuthTransportFilter;
import unnamed.ServerListener;
import unnamed.GrpcServer;
import unnamed.GrpcServerBuilder;
import unnamed.ExecutorPool;
import unnamed.ProtoMarshallerConfig;
import unnamed.ServicePolicyChecker;
import unnamed.Checks;

/** Hosts the feature eligibility gRPC endpoint over binder while the service is enabled. */
public final class FeatureEligibilityEndpointService extends InjectedEndpointService {
    private static final GoogleLogger logger = GoogleLogger.forInjectedClassName(
            "com/google/android/apps/turbo/featureeligibilityservice/FeatureEligibilityEndpointService");

    /**
     * This field is injected; getEndpoint throws when it was never set.
     */
    public Endpoint endpoint;

    public Executor backgroundExecutor;

    /**
     * Returns the injected endpoint or throws UninitializedPropertyAccessException; the trailing
     * return is never reached.
     */
    public final Endpoint getEndpoint() {
        Endpoint endpoint = this.endpoint;
        if (endpoint != null) {
            return endpoint;
        }

        Intrinsics.throwUninitializedPropertyAccessException("endpoint");
        return null;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        intent.getClass();
        super.onBind(intent);

        // The flag is checked again at bind time, so a client that binds while the flag is off
        // receives null.
        if (!FeatureEligibility.isFeatureEligibilityServiceEnabled()) {
            return null;
        }

        ((LoggingApi) FeatureEligibilityEndpointService.logger.atInfo()
                .withInjectedLogSite("com/google/android/apps/turbo/featureeligibilityservice/FeatureEligibilityEndpointService",
                        "onBind", 49, "FeatureEligibilityEndpointService.kt"))
                .log("A component is requesting to bind with the service");
        Object binder = getEndpoint().binderReceiver.binder;

        // Throws NullPointerException if no binder has been stored in the receiver yet.
        binder.getClass();
        return (IBinder) binder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        GoogleLogger storageLogger = FeatureEligibilityEndpointService.logger;
        ((LoggingApi) storageLogger.atInfo().withInjectedLogSite(
                "com/google/android/apps/turbo/featureeligibilityservice/FeatureEligibilityEndpointService",
                "onCreate",
                25,
                "FeatureEligibilityEndpointService.kt"))
                .log("onCreate");

        // With the flag off, the service stops itself and builds no server.
        if (!FeatureEligibility.isFeatureEligibilityServiceEnabled()) {
            ((LoggingApi) storageLogger.atInfo().withInjectedLogSite(
                    "com/google/android/apps/turbo/featureeligibilityservice/FeatureEligibilityEndpointService",
                    "onCreate",
                    28,
                    "FeatureEligibilityEndpointService.kt"))
                    .log("Feature eligibility service is disabled, stopping self");

            stopSelf();
            return;
        }

        Endpoint service = getEndpoint();
        // Handlers are keyed by the full gRPC service name. The single entry pairs a
        // ContextCallback on the application context with the injected background executor.
        Map methodHandlers = new HashMap<>();
        Context applicationContext = getApplicationContext();
        Executor backgroundExecutor = this.backgroundExecutor;
        StreamTracerFactory tracingTracerFactory = null;
        if (backgroundExecutor == null) {
            // backgroundExecutor must be injected before onCreate; this call throws instead of
            // continuing with null.
            Intrinsics.throwUninitializedPropertyAccessException("backgroundExecutor");
            backgroundExecutor = null;
        }
        ContextCallback serviceProvider = new ContextCallback(applicationContext, 7);
        methodHandlers.put("com.google.android.apps.turbo.featureeligibilityservice.lib.proto.FeatureEligibilityService",
                new ServicePolicy(serviceProvider, backgroundExecutor));
        // The handler map is copied into an immutable map and wrapped in a ServicePolicyChecker,
        // which becomes the server config's policy checker below.
        ImmutableMap methodHandlerRegistry = ImmutableMap.copyOf(methodHandlers);
        ServicePolicyChecker registry = new ServicePolicyChecker(methodHandlerRegistry);
        InboundPolicy inboundPolicy = InboundPolicy.DEFAULT;

        // compareAndSet makes the empty extension registry get installed at most once for as long
        // as the static flag stays set, however many service instances run onCreate.
        if (ExtensionRegistryGuard.initialized.compareAndSet(false, true)) {
            ProtoExtensionRegistry emptyRegistry = ProtoExtensionRegistry.emptyRegistry();
            ProtoExtensionRegistry previousRegistry = ProtoMarshallerConfig.extensionRegistry;
            emptyRegistry.getClass();
            ProtoMarshallerConfig.extensionRegistry = emptyRegistry;
        }

        LifecycleAwareService hostService = service.service;
        Class hostClass = hostService.getClass();
        // The server address is an intent with action grpc.io.action.BIND that targets the hosting
        // service class.
        ComponentName component = new ComponentName(hostService, hostClass);
        Intent intent = new Intent("grpc.io.action.BIND").setComponent(component);
        ComponentAddress address = new ComponentAddress(intent);
        BinderReceiver binderReceiver = service.binderReceiver;
        BinderGrpcServerBuilder serverBuilder = new BinderGrpcServerBuilder(address, binderReceiver);

        BinderServerConfig proxy = serverBuilder.internalBuilder;
        proxy.policyChecker = registry;
        proxy.inboundPolicy = inboundPolicy;

        ScheduledExecutorService scheduledExecutor = service.scheduledExecutor;
        GrpcServerBuilder implBuilder = serverBuilder.serverBuilder;
        // If the endpoint has a scheduled executor, both the call executor pool and the config's
        // scheduled pool wrap it. Otherwise the builder's default pool is used and the scheduled
        // pool is left unchanged.
        implBuilder.executorPool = scheduledExecutor != null
                ? new ExecutorPool(scheduledExecutor, 1) : GrpcServerBuilder.defaultExecutorPool;
        if (scheduledExecutor != null) {
            proxy.scheduledExecutorPool = new ExecutorPool(Objects.requireNonNull(scheduledExecutor), 1);
        }
        HandlerRegistry fallbackRegistry = service.fallbackRegistry;
        // A null fallback registry on the endpoint falls back to the builder default.
        implBuilder.fallbackRegistry = fallbackRegistry == null ? GrpcServerBuilder.defaultFallbackRegistry : fallbackRegistry;
        implBuilder.decoderRegistry = new DecoderRegistry();
        Object defaultEncodingRegistry = EncodingRegistry.DEFAULT;
        EncodingName[] encodingNames = new EncodingName[0];
        // An encoding registry built from an empty name array replaces the builder's encoding
        // registry.
        implBuilder.encodingRegistry = new EncodingRegistry(encodingNames);

        // A builder may produce only one server: the flag is checked and then set, so a second
        // build throws IllegalStateException.
        Checks.checkState(!serverBuilder.built, "BinderServerBuilder can only be used to build one server instance.");
        serverBuilder.built = true;
        AuthTransportFilter callback = new AuthTransportFilter();
        implBuilder.transportFilters.add(callback);
        // The binder config shares the same executor pool as the server implementation.
        proxy.executorPool = implBuilder.executorPool;

        List interceptors = implBuilder.interceptors;
        MathUtil.ensureLoaded();
        ImmutableList.copyOf(interceptors);
        TransportServersFactory serviceProvider2 = implBuilder.transportServersFactory;
        Object serverDefaults = GrpcServer.staticDefaults;
        ListHolder.getInstance().getItems();

        // Tracer factories are collected in a fixed order: the stats factory, then the tracing
        // factory, then any factories registered on the builder.
        ArrayList lists = new ArrayList<>();
        // Optional tracer factories are looked up reflectively and skipped when unavailable.
        if (implBuilder.statsEnabled) {
            StreamTracerFactory statsTracerFactory;
            try {
                // The stats factory receives the builder's record-started and record-finished
                // flags plus false. Any reflection failure is logged at FINE and leaves the
                // factory out.
                statsTracerFactory = (StreamTracerFactory) Class.forName("fti")
                        .getDeclaredMethod("getServerStreamTracerFactory", boolean.class, boolean.class, boolean.class)
                        .invoke(null, implBuilder.recordStartedRpcs, implBuilder.recordFinishedRpcs, false);
            } catch (ClassNotFoundException e) {
                GrpcServerBuilder.log.logp(Level.FINE, "io.grpc.internal.ServerImplBuilder", "getTracerFactories",
                        "Unable to apply census stats", e);
                statsTracerFactory = null;
            } catch (NoSuchMethodException e) {
                GrpcServerBuilder.log.logp(Level.FINE, "io.grpc.internal.ServerImplBuilder", "getTracerFactories",
                        "Unable to apply census stats", e);
                statsTracerFactory = null;
            } catch (IllegalAccessException e) {
                GrpcServerBuilder.log.logp(Level.FINE, "io.grpc.internal.ServerImplBuilder", "getTracerFactories",
                        "Unable to apply census stats", e);
                statsTracerFactory = null;
            } catch (InvocationTargetException e) {
                GrpcServerBuilder.log.logp(Level.FINE, "io.grpc.internal.ServerImplBuilder", "getTracerFactories",
                        "Unable to apply census stats", e);
                statsTracerFactory = null;
            }
            if (statsTracerFactory != null) {
                lists.add(statsTracerFactory);
            }
        }
        if (implBuilder.tracingEnabled) {
            try {
                // The tracing factory takes no arguments. Its failures are logged with the same
                // message and leave it out.
                tracingTracerFactory = (StreamTracerFactory) Class.forName("ftj")
                        .getDeclaredMethod("getServerStreamTracerFactory", null)
                        .invoke(null, null);
            } catch (ClassNotFoundException e) {
                GrpcServerBuilder.log.logp(Level.FINE, "io.grpc.internal.ServerImplBuilder", "getTracerFactories",
                        "Unable to apply census stats", e);
            } catch (NoSuchMethodException e) {
                GrpcServerBuilder.log.logp(Level.FINE, "io.grpc.internal.ServerImplBuilder", "getTracerFactories",
                        "Unable to apply census stats", e);
            } catch (IllegalAccessException e) {
                GrpcServerBuilder.log.logp(Level.FINE, "io.grpc.internal.ServerImplBuilder", "getTracerFactories",
                        "Unable to apply census stats", e);
            } catch (InvocationTargetException e) {
                GrpcServerBuilder.log.logp(Level.FINE, "io.grpc.internal.ServerImplBuilder", "getTracerFactories",
                        "Unable to apply census stats", e);
            }
            if (tracingTracerFactory != null) {
                lists.add(tracingTracerFactory);
            }
        }

        lists.addAll(implBuilder.streamTracerFactories);
        // The list is trimmed and wrapped as unmodifiable before it is handed to the server
        // config.
        lists.trimToSize();
        List tracerFactories = Collections.unmodifiableList(lists);

        // The config and receiver used here come from the transport servers factory, not from the
        // endpoint read earlier.
        BinderGrpcServerBuilder ownerBuilder = serviceProvider2.serverBuilder;
        BinderReceiver receiver = serviceProvider2.binderReceiver;
        BinderServerConfig serverConfig = ownerBuilder.internalBuilder;
        serverConfig.streamTracerFactories = tracerFactories;
        BinderServerInstance androidServer = new BinderServerInstance(serverConfig);
        // The host binder of the new binder server is published into that receiver.
        receiver.binder = androidServer.hostBinder;

        CallContext rootContext = CallContext.ROOT;
        // The server combines the builder settings, the binder transport and the root call
        // context.
        GrpcServer server = new GrpcServer(implBuilder, androidServer, rootContext);

        try {
            if (false) {
                throw (IOException) null;
            }
            // Under the server lock, start fails if the server was already started or is shutting
            // down. It then starts the transport with a ServerListener and takes an executor from
            // the pool, and only after that marks the server started.
            synchronized (server.lock) {
                Checks.checkState(!server.started, "Already started");
                Checks.checkState(!server.shuttingDown, "Shutting down");
                ServerListener listener = new ServerListener(server);
                server.transportServer.start(listener);
                Object executor = server.executorPool.getObject();
                executor.getClass();
                server.executor = (Executor) executor;
                server.started = true;
            }
        } catch (IOException e) {
            String msg = "Failed to start Server for Endpoint Service "
                    .concat(String.valueOf(String.valueOf(service.service.getClass())));
            // A start failure becomes an IllegalStateException that names the host service class
            // and propagates out of onCreate.
            throw new IllegalStateException(msg, e);
        }

        // Shut the server down with the hosting service's lifecycle.
        ServiceLifecycle lifecycle = service.service.getLifecycle();
        // If the host has already reached DESTROYED, the server is shut down at once and no
        // observer is registered.
        if (lifecycle.state == LifecycleState.DESTROYED) {
            server.shutdown();
            return;
        }
        lifecycle.addObserver(new LifecycleShutdownObserver(server, 0));
    }
}
