/*
 * Receives auth results over Binder: each incoming transaction code selects a fixed sequence of
 * parcelable and int reads from the data parcel, after which code 1 hands its Status and
 * AuthResult to onResult. The read order in each case must match the order in which the sending
 * side wrote the fields, because the parcel is consumed sequentially. Subclasses supply the
 * behaviour by overriding onResult, as AangResultCallbacks does.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.auth.aang.ErrorDetails;
import com.google.android.gms.common.api.Status;

public class AangCallbacksStub extends BinderBase implements IInterface {

    public AangCallbacksStub() {
        // The descriptor string names the callback interface, so it must be identical to the one
        // the remote side uses for the same interface.
        super("com.google.android.gms.auth.aang.internal.IGoogleAuthAangCallbacks");
    }

    /**
     * The default body throws, so a subclass must override this for code 1 transactions to
     * complete without an exception.
     */
    public void onResult(Status status, AuthResult result) {throw new UnsupportedOperationException();}

    @Override
    protected final boolean handleTransaction(int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1: {
                Status status = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
                AuthResult result = (AuthResult) ParcelUtils.readParcelable(data, AuthResult.CREATOR);
                // Runs after both reads and before the callback, so if this check throws, onResult
                // is never reached with a partially read payload.
                ParcelUtils.enforceNoDataAvail(data);
                onResult(status, result);
                return true;
            }
            case 2:
                ParcelUtils.readParcelable(data, Status.CREATOR);
                ParcelUtils.readParcelable(data, AuthDetails.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                throw new UnsupportedOperationException();
            case 3:
                ParcelUtils.readParcelable(data, Status.CREATOR);
                data.readInt();
                ParcelUtils.enforceNoDataAvail(data);
                throw new UnsupportedOperationException();
            case 4:
                ParcelUtils.readParcelable(data, Status.CREATOR);
                ParcelUtils.readParcelable(data, AuthToken.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                throw new UnsupportedOperationException();
            case 5:
                ParcelUtils.readParcelable(data, Status.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                throw new UnsupportedOperationException();
            case 6:
                ParcelUtils.readParcelable(data, Status.CREATOR);
                ParcelUtils.readParcelable(data, PendingIntent.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                throw new UnsupportedOperationException();
            case 7:
                ParcelUtils.readParcelable(data, Status.CREATOR);
                ParcelUtils.readParcelable(data, AuthDetails.CREATOR);
                ParcelUtils.readParcelable(data, ErrorDetails.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                throw new UnsupportedOperationException();
            case 8:
                ParcelUtils.readParcelable(data, Status.CREATOR);
                ParcelUtils.readParcelable(data, PendingIntent.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                throw new UnsupportedOperationException();
            default:
                // Unrecognised codes return false, so the transaction is reported as not handled
                // here.
                return false;
        }
    }
}
