// Stand-in for gRPC binder's BinderServer: hostBinder is the binder that clients (BinderChannel) call.
// One transaction is one unary call: the data holds the full method name and the serialized request;
// the reply holds a gRPC status code, then the serialized response (OK) or the status description.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

public final class BinderServerInstance {
    static final int CALL_TRANSACTION = IBinder.FIRST_CALL_TRANSACTION;

    final BinderServerConfig config;
    public final IBinder hostBinder;
    private volatile ServerListener listener;

    public BinderServerInstance(BinderServerConfig config) {
        this.config = config;
        this.hostBinder = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                if (code != CALL_TRANSACTION) {
                    return false;
                }
                String fullMethodName = data.readString();
                byte[] request = data.createByteArray();
                ServerListener current = listener;
                try {
                    if (current == null) {
                        throw new StatusRuntimeException(StatusRuntimeException.UNAVAILABLE, "Server is not running");
                    }
                    byte[] response = current.server.handleCall(fullMethodName, request, Binder.getCallingUid());
                    reply.writeInt(0);
                    reply.writeByteArray(response);
                } catch (StatusRuntimeException e) {
                    reply.writeInt(e.code);
                    reply.writeString(e.description);
                }
                return true;
            }
        };
    }

    public void start(ServerListener listener) {
        this.listener = listener;
    }

    void shutdown() {
        listener = null;
    }
}
