// Stand-in for GMS's ConnectionResult: the status code of a connection attempt, parcelled as the
// tagged field 2.
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.SafeParcelReader;

public final class ConnectionResult extends AbstractSafeParcelable {
    public static final int SERVICE_MISSING = 1;
    public static final Parcelable.Creator<ConnectionResult> CREATOR = new Parcelable.Creator<ConnectionResult>() {
        @Override
        public ConnectionResult createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.readHeader(parcel);
            int code = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if (SafeParcelReader.getFieldId(header) == 2) {
                    code = SafeParcelReader.readIntField(parcel, header);
                } else {
                    SafeParcelReader.skipField(parcel, header);
                }
            }
            SafeParcelReader.finishHeader(parcel, end);
            return new ConnectionResult(code);
        }

        @Override
        public ConnectionResult[] newArray(int size) {
            return new ConnectionResult[size];
        }
    };
    public final int statusCode;

    public ConnectionResult(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Object header 20293 with its size, then field 2 (4 bytes).
        parcel.writeInt(20293 | 0xffff0000);
        parcel.writeInt(8);
        // Only field 2 is written, while the Play services class also writes its version code,
        // resolution PendingIntent and message as fields 1, 3 and 4.
        parcel.writeInt(2 | (4 << 16));
        parcel.writeInt(statusCode);
    }
}
