// Stand-in for a gRPC-over-binder client channel (BinderChannelBuilder's channel with ClientCalls'
// blockingUnaryCall): sends one request over the server's binder and answers the response message.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BinderChannel {
    private final IBinder binder;

    public BinderChannel(IBinder binder) {
        this.binder = Checks.checkNotNull(binder, "binder");
    }

    public GeneratedMessageLite blockingUnaryCall(MethodDescriptor method, GeneratedMessageLite request) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeString(method.fullMethodName);
            data.writeByteArray(method.requestMarshaller.serialize(request));
            // This stub makes each call one blocking transaction in a format that only
            // BinderServerInstance reads, unlike gRPC binder, which carries calls as streams over
            // one-way binder transactions.
            if (!binder.transact(BinderServerInstance.CALL_TRANSACTION, data, reply, 0)) {
                throw new StatusRuntimeException(StatusRuntimeException.UNIMPLEMENTED, "Binder takes no calls");
            }
            int code = reply.readInt();
            if (code != 0) {
                throw new StatusRuntimeException(code, reply.readString());
            }
            return method.responseMarshaller.parse(reply.createByteArray());
        } catch (RemoteException e) {
            throw new StatusRuntimeException(StatusRuntimeException.UNAVAILABLE, String.valueOf(e));
        } catch (InvalidProtocolBufferException e) {
            throw new StatusRuntimeException(StatusRuntimeException.INTERNAL, "Invalid response: " + e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
