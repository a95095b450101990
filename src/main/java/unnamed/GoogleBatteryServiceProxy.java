package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Binder proxy for the IGoogleBatteryService interface of the battery adapter app. */
public final class GoogleBatteryServiceProxy extends BinderProxy {
    public GoogleBatteryServiceProxy(IBinder binder) {
        super(binder, "com.google.android.turboadapter.IGoogleBatteryService");
    }

    /** Transaction 6 sets one int property (feature, property, value); 7 is its string twin. */
    public void setProperty(int feature, int property, int value) throws RemoteException {
        Parcel data = obtainData();
        data.writeInt(feature);
        data.writeInt(property);
        data.writeInt(value);
        transact(6, data).recycle();
    }
}
