/*
 * Records whether a car connection is present as the boolean preference "acd_car_plugged". On the
 * first call, start builds one shared MediatorLiveData under LOCK. It is fed by a car connection
 * type source, or the automotive variant when the device has the automotive feature, and its
 * values are mapped through the SqlQueryTask function. The mediator is observed forever. Every
 * call to start then stores its current value, with null stored as false.
 */
package unnamed;

import android.content.Context;
import androidx.car.app.connection.AutomotiveCarConnectionTypeLiveData;
import androidx.car.app.connection.CarConnectionTypeLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

public final class CarConnectionObserver implements Observer {
    /**
     * Guards the check and set of observer, so concurrent first calls build only one mediator.
     */
    static final Object LOCK = new Object();
    /**
     * Null until the first start call, and set once after that; later calls only read its value.
     */
    static LiveData observer;
    public static final GoogleLogger LOG = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/deadline/library/CarConnectionObserver");
    public static void start(Context context) {
        synchronized (LOCK) {
            // The application context is the one kept by the source and the mapping function held
            // in the static field, so the caller's context is not retained.
            Context context2 = context.getApplicationContext();
            if (observer == null) {
                LiveData carConnectionSource;
                boolean hasSystemFeature =
                        context2.getPackageManager().hasSystemFeature("android.hardware.type.automotive");
                 if (!hasSystemFeature) {
                     carConnectionSource = new CarConnectionTypeLiveData(context2);
                }else {
                    carConnectionSource = new AutomotiveCarConnectionTypeLiveData();
                }

                Function1 flowFactory = new SqlQueryTask(context2, 16);
                MediatorLiveData registry;

                // If the source already holds a value, the mediator starts with the mapped value;
                // otherwise it starts with no value.
                if (carConnectionSource.mData != LiveData.NOT_SET) {
                    Object existingData2 = carConnectionSource.getValue();
                    registry = new MediatorLiveData(flowFactory.invoke(existingData2));
                } else {
                    registry = new MediatorLiveData();
                }

                aaw transformed = new aaw(registry, flowFactory, 2);

                abt observerWrapper = new abt(transformed);
                MediatorLiveData.Source adapter;

                adapter = new MediatorLiveData.Source(carConnectionSource, observerWrapper);
                // This follows MediatorLiveData.addSource: adding the same source with a different
                // observer throws, and a newly added source is plugged at once only if the
                // mediator already has active observers.
                Object oldAdapter2 = registry.mSources.putIfAbsent(carConnectionSource, adapter);
                if (oldAdapter2 != null && ((MediatorLiveData.Source) oldAdapter2).mObserver != observerWrapper) {
                    throw new IllegalArgumentException("This source was already added with the different observer");
                }
                if (oldAdapter2 == null && registry.mActiveCount > 0) {
                    adapter.plug();
                }

                observer = registry;
                CarConnectionObserver observer = new CarConnectionObserver();
                // A forever observer keeps the mediator active, so the source stays plugged
                // without a lifecycle owner.
                registry.observeForever(observer);
            }
            // getValue() may give null before any value arrives; storeIsCarConnected stores null as
            // false.
            storeIsCarConnected(context2, (Boolean) observer.getValue());
        }
    }

    public static void storeIsCarConnected(Context context2, Boolean bl2) {

        if (bl2 == null) {
            bl2 = false;
        }

        boolean booleanValue = bl2;
        ((LoggingApi) ((LoggingApi) LOG.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/deadline/library/CarConnectionObserver", "storeIsCarConnected", 52, "CarConnectionObserver.java")).log("Is the car connected? %s", Boolean.valueOf(booleanValue));

        // apply() writes the preference in the background; readers in the same process see the new
        // value at once.
        DeadlineUtils.getPrefs(context2).edit().putBoolean("acd_car_plugged", booleanValue).apply();
    }

    @Override
    public final void onChanged(Object value) {
        Boolean isCarCharging = (Boolean) value;
    }
}
