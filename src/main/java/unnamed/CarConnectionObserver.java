package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;

/**
 * Records in preferences whether a car is connected. Setup runs once per process under LOCK.
 */
public final class CarConnectionObserver implements abh {
    static final Object LOCK = new Object();
    static abd observer;
    public static final GoogleLogger LOG = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/deadline/library/CarConnectionObserver");
    /**
     * Every call stores the current value again, even when setup already happened.
     */
    public static void start(Context context) {
        synchronized (LOCK) {
            Context context2 = context.getApplicationContext();
            if (observer == null) {
                abd carConnectionSource;
                // The source type depends on whether the device has the automotive system feature.
                boolean hasSystemFeature =
                        context2.getPackageManager().hasSystemFeature("android.hardware.type.automotive");
                 if (!hasSystemFeature) {
                     carConnectionSource = new lt(context2);
                }else {
                    carConnectionSource = new lq();
                }

                Function1 flowFactory = new SqlQueryTask(context2, 16);
                abf registry;

                if (carConnectionSource.e != abd.a_2) {
                    Object existingData2 = carConnectionSource.d();
                    registry = new abf(flowFactory.invoke(existingData2));
                } else {
                    registry = new abf();
                }

                aaw transformed = new aaw(registry, flowFactory, 2);

                abt observerWrapper = new abt(transformed);
                abe adapter;

                adapter = new abe(carConnectionSource, observerWrapper);
                Object oldAdapter2 = registry.h.b(carConnectionSource, adapter);
                if (oldAdapter2 != null && ((abe) oldAdapter2).b != observerWrapper) {
                    throw new IllegalArgumentException("This source was already added with the different observer");
                }
                if (oldAdapter2 == null && registry.c > 0) {
                    adapter.b();
                }

                observer = registry;
                // This local shadows the static field only inside the block. The assignment above
                // and the read after the block both use the static field.
                CarConnectionObserver observer = new CarConnectionObserver();
                registry.g(observer);
            }
            // d() may give null before any value arrives; storeIsCarConnected stores null as
            // false.
            storeIsCarConnected(context2, (Boolean) observer.d());
        }
    }

    public static void storeIsCarConnected(Context context2, Boolean bl2) {

        if (bl2 == null) {
            bl2 = false;
        }

        boolean booleanValue = bl2;
        ((LoggingApi) ((LoggingApi) LOG.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/deadline/library/CarConnectionObserver", "storeIsCarConnected", 52, "CarConnectionObserver.java")).log("Is the car connected? %s", Boolean.valueOf(booleanValue));

        // apply() queues the write without waiting for it to finish.
        DeadlineUtils.getPrefs(context2).edit().putBoolean("acd_car_plugged", booleanValue).apply();
    }

    @Override
    public final void a(Object value) {
        Boolean isCarCharging = (Boolean) value;
    }
}
