// Stand-in for the Impulse server, another app (package com.google.android.pixelsystemservice), which
// the Impulse client binds with the action "<package>.PixelImpulseServer.BIND": the binder of its
// IPixelImpulseServer interface. It keeps each call it gets (code, calling uid, how many bytes follow the
// interface token, and the byte array that follows, such as the register call's event list) and
// answers with an empty, exception-free reply. A test hands it to ShadowApplication for that intent.
package unnamed;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ImpulseServerStandIn extends Binder {
    public static final String PACKAGE = "com.google.android.pixelsystemservice";
    public static final String BIND_ACTION = PACKAGE + ".PixelImpulseServer.BIND";
    public static final String DESCRIPTOR = "com.google.android.apps.pixel.impulse.aidl.IPixelImpulseServer";

    /** One call the server got. */
    public static final class Call {
        public final int code;
        public final int callingUid;
        public final int payloadSize;
        public final byte[] payload;

        Call(int code, int callingUid, int payloadSize, byte[] payload) {
            this.code = code;
            this.callingUid = callingUid;
            this.payloadSize = payloadSize;
            this.payload = payload;
        }
    }

    public final List<Call> calls = new CopyOnWriteArrayList<>();

    public ImpulseServerStandIn() {
        attachInterface(null, DESCRIPTOR);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code < FIRST_CALL_TRANSACTION || code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        int size = data.dataAvail();
        calls.add(new Call(code, getCallingUid(), size, size > 0 ? data.createByteArray() : null));
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }
}
