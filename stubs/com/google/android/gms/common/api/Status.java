// Stand-in for GMS's Status: a status code with an optional message, parcelled as tagged fields
// 1 (code) and 2 (message).
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Objects;

import unnamed.SafeParcelReader;

public final class Status extends AbstractSafeParcelable {
    public static final Status RESULT_SUCCESS = new Status(0, null);
    public static final Status RESULT_INTERNAL_ERROR = new Status(8, null);
    public static final Status RESULT_CANCELED = new Status(16, null);
    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.readHeader(parcel);
            int code = 0;
            String message = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        code = SafeParcelReader.readIntField(parcel, header);
                        break;
                    case 2:
                        message = SafeParcelReader.readStringField(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipField(parcel, header);
                }
            }
            SafeParcelReader.finishHeader(parcel, end);
            return new Status(code, message);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
    public final int statusCode;
    public final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    /**
     * Compares only code and message, while the Play services class also compares the resolution
     * and connection result.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof Status && ((Status) other).statusCode == statusCode
                && Objects.equals(((Status) other).statusMessage, statusMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(statusCode, statusMessage);
    }

    @Override
    public String toString() {
        // Always prints resolution=null, because this stub holds no resolution PendingIntent.
        return "Status{statusCode=" + statusCode + ", resolution=null, message=" + statusMessage + "}";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The same tagged layout as ParcelWriter: object header 20293 with its size, then field 1
        // (4 bytes) and, when present, field 2 with its size.
        parcel.writeInt(20293 | 0xffff0000);
        parcel.writeInt(0);
        int start = parcel.dataPosition();
        // Only fields 1 and 2 are written, while the Play services class also writes its
        // resolution, connection result and version code fields.
        parcel.writeInt(1 | (4 << 16));
        parcel.writeInt(statusCode);
        if (statusMessage != null) {
            parcel.writeInt(2 | 0xffff0000);
            parcel.writeInt(0);
            int fieldStart = parcel.dataPosition();
            parcel.writeString(statusMessage);
            patchSize(parcel, fieldStart);
        }
        patchSize(parcel, start);
    }

    private static void patchSize(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
