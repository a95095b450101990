/*
 * Runs app start-up wiring and also holds two small helpers that the job code uses. initialize
 * loads flag definitions from the application context. When it is given the Application itself, it
 * builds a performance-monitoring client, gathers the metric config providers through
 * PrimesComponentProvider, checks every builder slot and creates the component. If the monitoring
 * flags are enabled, it then sets up telemetry once and switches on CrashReporter. submitTask
 * turns a callback-style TaskResolver into a future, and mapPriority renumbers small priority
 * codes.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import dagger.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.libraries.performance.primes.transmitter.clearcut.ClearcutMetricSnapshotTransmitter;

public final class AppInitializer {

    /**
     * Flags are always set up from the application context. The monitoring block below needs the
     * Application object itself and is skipped for any other kind of context.
     */
    public static void initialize(Context applicationContext) {

        FlagDefinition.init(applicationContext.getApplicationContext());

        if (applicationContext instanceof Application) {

            PrimesConfigBuilder primesConfigBuilder = new PrimesConfigBuilder();
            // cacheDir and sampleRate are not assigned here, so the builder's own values for them
            // go into the client info below.
            primesConfigBuilder.applicationContext = applicationContext.getApplicationContext();
            primesConfigBuilder.appName = "TURBO_ANDROID_PRIMES";

            Context primesContext = primesConfigBuilder.applicationContext;
            PrimesInstance primes = new PrimesInstance(primesContext,
                                                            new PrimesClientInfo(primesContext.getPackageName(), primesConfigBuilder.appName, primesConfigBuilder.cacheDir, primesConfigBuilder.sampleRate),
                                                            new ClearcutMetricSnapshotTransmitter(null));

            Application application = (Application) applicationContext;
            // Calling get on this provider builds a MetricTransmitters bundle around the
            // monitoring instance.
            ValueProvider componentProvider = new PrimesComponentProvider(primes);
            Intrinsics.checkNotNull(application);
            PrimesOptions builderOptions = PrimesOptions.builder().build();
            AppComponentBuilder daggerStepBuilder = new AppComponentBuilder();

            // Three slots start as the shared absent value. primesOptionsProvider is replaced
            // further down with the built options, while the other two stay absent.
            daggerStepBuilder.debugSettingsProvider = AbsentValue.instance;

            daggerStepBuilder.primesOptionsProvider = AbsentValue.instance;

            daggerStepBuilder.clearcutProvider = AbsentValue.instance;

            daggerStepBuilder.application = application;

            // Each provider in the bundle is copied into the builder slot of the same name.
            MetricTransmitters metricTransmitters = (MetricTransmitters) componentProvider.get();

            // Stored as a method reference, so the component pulls from the transmitters provider
            // each time it asks for them.
            daggerStepBuilder.metricTransmittersSupplier = metricTransmitters.metricTransmittersProvider::get;
            daggerStepBuilder.eventConfigProvider = metricTransmitters.eventConfigProvider;

            daggerStepBuilder.clearcutTransmitterProvider = metricTransmitters.clearcutTransmitterProvider;
            daggerStepBuilder.timerConfigProvider = metricTransmitters.timerConfigProvider;
            daggerStepBuilder.memoryConfigProvider = metricTransmitters.memoryConfigProvider;
            daggerStepBuilder.networkConfigProvider = metricTransmitters.networkConfigProvider;
            daggerStepBuilder.cpuConfigProvider = metricTransmitters.cpuConfigProvider;
            daggerStepBuilder.firebaseTransmitterProvider = metricTransmitters.firebaseTransmitterProvider;
            daggerStepBuilder.logTransmitterProvider = metricTransmitters.logTransmitterProvider;
            daggerStepBuilder.frameRateConfigProvider = metricTransmitters.frameRateConfigProvider;
            daggerStepBuilder.startupConfigProvider = metricTransmitters.startupConfigProvider;
            daggerStepBuilder.sessionProvider = metricTransmitters.sessionProvider;
            daggerStepBuilder.debugTransmitterProvider = metricTransmitters.debugTransmitterProvider;

            OptionalValue optionsProvider = OptionalValue.of(builderOptions);

            daggerStepBuilder.primesOptionsProvider = optionsProvider;

            // Each check throws IllegalStateException when its slot is null, so a missing provider
            // stops start-up here, before the component is built.
            Preconditions.checkBuilderRequirement(daggerStepBuilder.application, Context.class);
            Preconditions.checkBuilderRequirement(daggerStepBuilder.metricTransmittersSupplier, ValueProvider.class);
            Preconditions.checkBuilderRequirement(daggerStepBuilder.eventConfigProvider, OptionalValue.class);
            Preconditions.checkBuilderRequirement(daggerStepBuilder.clearcutTransmitterProvider, OptionalValue.class);
            Preconditions.checkBuilderRequirement(daggerStepBuilder.timerConfigProvider, OptionalValue.class);
            Preconditions.checkBuilderRequirement(daggerStepBuilder.memoryConfigProvider, OptionalValue.class);
            Preconditions.checkBuilderRequirement(daggerStepBuilder.networkConfigProvider, OptionalValue.class);
            Preconditions.checkBuilderRequirement(daggerStepBuilder.cpuConfigProvider, OptionalValue.class);
            Preconditions.checkBuilderRequirement(daggerStepBuilder.firebaseTransmitterProvider, OptionalValue.class);
            Preconditions.checkBuilderRequirement(daggerStepBuilder.logTransmitterProvider, OptionalValue.class);
            Preconditions.checkBuilderRequirement(daggerStepBuilder.frameRateConfigProvider, OptionalValue.class);
            Preconditions.checkBuilderRequirement(daggerStepBuilder.startupConfigProvider, OptionalValue.class);
            Preconditions.checkBuilderRequirement(daggerStepBuilder.sessionProvider, OptionalValue.class);
            Preconditions.checkBuilderRequirement(daggerStepBuilder.debugSettingsProvider, OptionalValue.class);
            Preconditions.checkBuilderRequirement(daggerStepBuilder.debugTransmitterProvider, OptionalValue.class);
            Preconditions.checkBuilderRequirement(daggerStepBuilder.primesOptionsProvider, OptionalValue.class);
            Preconditions.checkBuilderRequirement(daggerStepBuilder.clearcutProvider, OptionalValue.class);

            AppComponentImpl daggerImpl = new AppComponentImpl(daggerStepBuilder.application,
                                                                    daggerStepBuilder.metricTransmittersSupplier,
                                                                    daggerStepBuilder.eventConfigProvider,
                                                                    daggerStepBuilder.clearcutTransmitterProvider,
                                                                    daggerStepBuilder.timerConfigProvider,
                                                                    daggerStepBuilder.memoryConfigProvider,
                                                                    daggerStepBuilder.networkConfigProvider,
                                                                    daggerStepBuilder.cpuConfigProvider,
                                                                    daggerStepBuilder.firebaseTransmitterProvider,
                                                                    daggerStepBuilder.logTransmitterProvider,
                                                                    daggerStepBuilder.frameRateConfigProvider,
                                                                    daggerStepBuilder.startupConfigProvider,
                                                                    daggerStepBuilder.sessionProvider,
                                                                    daggerStepBuilder.debugSettingsProvider,
                                                                    daggerStepBuilder.debugTransmitterProvider,
                                                                    daggerStepBuilder.primesOptionsProvider,
                                                                    daggerStepBuilder.clearcutProvider);

            PrimesComponent appComponent = PrimesComponent.create(daggerImpl);

            // The lifecycle is started and then stopped straight away, back to back on the calling
            // thread.
            appComponent.lifecycle.start();
            appComponent.lifecycle.stop();

        }

        // This check runs for every context, including those that skipped the monitoring block
        // above.
        if (PrimesFlagsHolderProvider.instance.get().isEnabled()) {
            BatteryEventFactory batteryEventFactory = (BatteryEventFactory) ((PresentValue) OptionalValue.of(new BatteryEventFactory())).instance;

            TelemetryBuilder telemetryBuilder = new TelemetryBuilder();

            // Only the first call installs the builder and creates the instance; later calls keep
            // the telemetry that already exists.
            if (Telemetry.instance == null) {
                Telemetry.builder = telemetryBuilder;
                Telemetry.instance = new Telemetry(applicationContext);
            }

            // From this point reportCrash may forward throwables; before it, reportCrash returns
            // at once.
            CrashReporter.initialized.set(true);
        }

    }

    /**
     * Runs the resolver synchronously on the calling thread, with a fresh completer tied to the
     * returned future. The completer's result first holds the resolver's class. It is then
     * replaced by the label the resolver returns, for example "bindAdapter". The future resolves
     * whenever the resolver or a later callback calls complete. If run throws, the future fails at
     * once with that exception.
     */
    public static ListenableFuture submitTask(TaskResolver taskFunction) {
        TaskCompleter taskCompleter = new TaskCompleter();
        TaskFuture settableFuture = new TaskFuture(taskCompleter);
        taskCompleter.future = settableFuture;
        taskCompleter.result = taskFunction.getClass();
        try {
            taskCompleter.result = taskFunction.run(taskCompleter);
        } catch (Exception e) {
            settableFuture.setException(e);
        }
        return settableFuture;
    }

    /**
     * Maps 0 through 4 to 1 through 5 and any other value to 0. For example, 2 returns 3, 4
     * returns 5, and both -1 and 7 return 0.
     */
    public static int mapPriority(int i) {
        if (i == 0) {
            return 1;
        }
        if (i == 1) {
            return 2;
        }
        if (i == 2) {
            return 3;
        }
        if (i == 3) {
            return 4;
        }
        if (i != 4) {
            return 0;
        }
        return 5;
    }
}
