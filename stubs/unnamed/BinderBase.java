// Stand-in for the AIDL BaseStub helper: a service-side Binder that checks the interface token
// and hands each transaction to handleTransaction; an unhandled code goes to Binder's default.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderBase extends Binder {
    public BinderBase(String descriptor) {
        attachInterface(null, descriptor);
    }

    public IBinder asBinder() {
        return this;
    }

    protected boolean handleTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        return false;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        if (handleTransaction(code, data, reply)) {
            if (reply != null) {
                reply.writeNoException();
            }
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }
}
