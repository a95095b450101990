/*
 * Tracks whether a car is connected and persists that flag to shared preferences. The first
 * registerCarObserver call builds a SourceRegistry around a source suited to the device and caches
 * it in the static observer field under LOCK. Every call, the first included, then stores the
 * registry's current state through storeIsCarConnected.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public final class CarConnectionMonitor implements Observer {
    public static void registerCarObserver(final Context context) {
        synchronized (CarConnectionMonitor.LOCK) {
            final Context applicationContext = context.getApplicationContext();
            // Setup happens once per process; later calls reuse the cached registry and only store
            // its state again.
            if (CarConnectionMonitor.observer == null) {
                applicationContext.getClass();
                DataSource source;
                // Devices that report the automotive hardware feature get an AutomotiveSource; all
                // others use a ConnectivitySource built on the application context.
                if (applicationContext.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    source = new AutomotiveSource();
                } else {
                    source = new ConnectivitySource(applicationContext);
                }

                final Function1 function = new DispatchLambda(applicationContext, 1);
                SourceRegistry registry;
                // A source whose kind is NO_KIND supplies no initial value, so the registry starts
                // empty rather than from the function applied to getState().
                if (source.kind != DataSource.NO_KIND) {
                    registry = new SourceRegistry(function.invoke(source.getState()));
                } else {
                    registry = new SourceRegistry();
                }
                final ObserverFactory factory = new ObserverFactory(registry, function, 2);

                final ObserverWrapper wrapper = new ObserverWrapper(factory);
                final SourceRegistration registration = new SourceRegistration(source, wrapper);

                // put returns any earlier registration for the same source; adding it again with
                // the same wrapper is tolerated, and a different wrapper throws.
                SourceRegistration out = (SourceRegistration) registry.registrations.put(source, registration);
                if (out != null && out.observer != wrapper)
                    throw new IllegalArgumentException("This source was already added with the different observer");

                // The registration is activated right away only for a new source when the registry
                // already has observers.
                if (out == null && registry.observerCount > 0) {
                    registration.register();
                }

                CarConnectionMonitor.observer = registry;
                registry.addListener(new CarConnectionMonitor());
            }
            storeIsCarConnected(applicationContext, (Boolean) observer.getState());
        }
    }

    public static void storeIsCarConnected(final Context context, Boolean isConnected) {
        // A null state, such as when no value is known yet, is stored as false.
        if (isConnected == null) {
            isConnected = false;
        }
        ((LoggingApi) CarConnectionMonitor.LOG.atInfo().withInjectedLogSite("com/google/android/apps/turbo/deadline/library/CarConnectionObserver", "storeIsCarConnected", 52, "CarConnectionObserver.java")).log("Is the car connected? %s", isConnected);
        final boolean b = isConnected;
        context.getSharedPreferences("DeadlineUserPrefs", 0).edit().putBoolean("acd_car_plugged", b).apply();
    }

    public static final GoogleLogger LOG;
    static final Object LOCK;
    static DataSource observer;
    
    @Override
    public final void onChanged(final Object o) {
        final Boolean b = (Boolean)o;
    }
    
    static {
        LOG = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/deadline/library/CarConnectionObserver");
        LOCK = new Object();
        CarConnectionMonitor.observer = null;
    }
}
