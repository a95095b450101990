// Stand-in for GMS's ResolveAccountResponse: the connection result of resolving an account,
// parcelled as the tagged field 3.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.SafeParcelReader;

public final class ResolveAccountResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResolveAccountResponse> CREATOR =
            new Parcelable.Creator<ResolveAccountResponse>() {
                @Override
                public ResolveAccountResponse createFromParcel(Parcel parcel) {
                    int end = SafeParcelReader.readHeader(parcel);
                    ConnectionResult result = null;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        if (SafeParcelReader.getFieldId(header) == 3) {
                            result = (ConnectionResult) SafeParcelReader.readParcelableField(
                                    parcel, header, ConnectionResult.CREATOR);
                        } else {
                            SafeParcelReader.skipField(parcel, header);
                        }
                    }
                    SafeParcelReader.finishHeader(parcel, end);
                    return new ResolveAccountResponse(result);
                }

                @Override
                public ResolveAccountResponse[] newArray(int size) {
                    return new ResolveAccountResponse[size];
                }
            };
    public final ConnectionResult connectionResult;

    public ResolveAccountResponse(ConnectionResult connectionResult) {
        this.connectionResult = connectionResult;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(20293 | 0xffff0000);
        parcel.writeInt(0);
        int start = parcel.dataPosition();
        // Only field 3 is written, while the Play services class also writes its version code,
        // account accessor binder and two flags.
        if (connectionResult != null) {
            parcel.writeInt(3 | 0xffff0000);
            parcel.writeInt(0);
            int fieldStart = parcel.dataPosition();
            connectionResult.writeToParcel(parcel, flags);
            ResolveAccountRequest.patchSize(parcel, fieldStart);
        }
        ResolveAccountRequest.patchSize(parcel, start);
    }
}
