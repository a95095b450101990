package unnamed;

import android.app.Application;

// Stand-in for the builder of the Primes component (generated Dagger builder): the inputs that
// AppComponentImpl takes, set one by one.
public final class AppComponentBuilder {
    public Application application;
    public ValueProvider metricTransmittersSupplier;
    public OptionalValue eventConfigProvider, clearcutTransmitterProvider, timerConfigProvider, memoryConfigProvider,
            networkConfigProvider, cpuConfigProvider, firebaseTransmitterProvider, logTransmitterProvider,
            frameRateConfigProvider, startupConfigProvider, sessionProvider, debugSettingsProvider,
            debugTransmitterProvider, primesOptionsProvider, clearcutProvider;
}
