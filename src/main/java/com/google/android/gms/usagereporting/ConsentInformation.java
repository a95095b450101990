/*
 * Bundles a list of consent values with two flags, opted-in and data sharing, and carries them
 * through a Parcel. The constructor copies the list and turns null into an empty list. equals and
 * hashCode rely on the list and the opted-in flag, and writeToParcel writes the list and both
 * flags under ids 1, 2 and 3.
 */
package com.google.android.gms.usagereporting;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.IndexedCreator;
import unnamed.ParcelWriter;
import java.util.Objects;

public class ConsentInformation extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR;
    private final List consentList;
    public final boolean optedIn;
    public final boolean dataSharingEnabled;

    static {
        // An empty instance is built and discarded during class initialization.
        new ConsentInformation(null, false, false);
        CREATOR = new IndexedCreator(10);
    }

    public ConsentInformation(List list, boolean optedIn, boolean dataSharingEnabled) {
        this.consentList = ((list == null) ? new ArrayList(0) : new ArrayList(list));
        this.optedIn = optedIn;
        this.dataSharingEnabled = dataSharingEnabled;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if (other != this) {
            if ((other instanceof ConsentInformation)) {
                // Only the list and optedIn decide equality, so two instances that differ just in
                // dataSharingEnabled compare equal.
                if (!((Objects.equals(this.consentList, ((ConsentInformation) other).consentList)) && (Objects.equals(Boolean.valueOf(this.optedIn), Boolean.valueOf(((ConsentInformation) other).optedIn))))) {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        Object[] values = new Object[2];
        values[0] = this.consentList;
        values[1] = Boolean.valueOf(this.optedIn);
        // Hashes the same two values that equals compares, so equal instances get equal hashes;
        // the list contributes its content-based List.hashCode.
        return Arrays.hashCode(values);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginHeader(parcel);
        // The writer gets a copy rather than the private list itself.
        ParcelWriter.writeValueList(parcel, 1, new ArrayList(this.consentList));
        ParcelWriter.writeBoolean(parcel, 2, this.optedIn);
        ParcelWriter.writeBoolean(parcel, 3, this.dataSharingEnabled);
        ParcelWriter.finishHeader(parcel, headerStart);
    }
}
