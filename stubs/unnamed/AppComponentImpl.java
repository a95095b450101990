/*
 * Stores the application, one ValueProvider and fifteen OptionalValue inputs in public final
 * fields, one per constructor argument and in the same order; nothing is checked for null or built
 * from them.
 */
package unnamed;

import android.app.Application;

// Stand-in for the Primes component (generated Dagger component): holds the inputs it is given.
public final class AppComponentImpl {
    public final Application application;
    public final ValueProvider metricTransmittersSupplier;
    public final OptionalValue eventConfigProvider, clearcutTransmitterProvider, timerConfigProvider, memoryConfigProvider,
            networkConfigProvider, cpuConfigProvider, firebaseTransmitterProvider, logTransmitterProvider,
            frameRateConfigProvider, startupConfigProvider, sessionProvider, debugSettingsProvider,
            debugTransmitterProvider, primesOptionsProvider, clearcutProvider;

    public AppComponentImpl(Application application, ValueProvider metricTransmittersSupplier,
            OptionalValue eventConfigProvider, OptionalValue clearcutTransmitterProvider,
            OptionalValue timerConfigProvider, OptionalValue memoryConfigProvider, OptionalValue networkConfigProvider,
            OptionalValue cpuConfigProvider, OptionalValue firebaseTransmitterProvider,
            OptionalValue logTransmitterProvider, OptionalValue frameRateConfigProvider,
            OptionalValue startupConfigProvider, OptionalValue sessionProvider, OptionalValue debugSettingsProvider,
            OptionalValue debugTransmitterProvider, OptionalValue primesOptionsProvider,
            OptionalValue clearcutProvider) {
        this.application = application;
        this.metricTransmittersSupplier = metricTransmittersSupplier;
        this.eventConfigProvider = eventConfigProvider;
        this.clearcutTransmitterProvider = clearcutTransmitterProvider;
        this.timerConfigProvider = timerConfigProvider;
        this.memoryConfigProvider = memoryConfigProvider;
        this.networkConfigProvider = networkConfigProvider;
        this.cpuConfigProvider = cpuConfigProvider;
        this.firebaseTransmitterProvider = firebaseTransmitterProvider;
        this.logTransmitterProvider = logTransmitterProvider;
        this.frameRateConfigProvider = frameRateConfigProvider;
        this.startupConfigProvider = startupConfigProvider;
        this.sessionProvider = sessionProvider;
        this.debugSettingsProvider = debugSettingsProvider;
        this.debugTransmitterProvider = debugTransmitterProvider;
        this.primesOptionsProvider = primesOptionsProvider;
        this.clearcutProvider = clearcutProvider;
    }
}
