/*
 * Describes one account's consents: a name, an id held as raw bytes, and a list of consent values.
 * The constructor takes its own copy of the list. equals and hashCode compare all three values by
 * content, and writeToParcel emits them under field ids 1 to 3.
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

public class ConsentInformation$AccountConsentInformation extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR;
    public final byte[] accountId;
    public final String accountName;
    public final List consents;

    static {
        CREATOR = new IndexedCreator(9);
    }

    public ConsentInformation$AccountConsentInformation(String accountName, byte[] accountId, List list) {
        this.accountName = accountName;
        this.accountId = accountId;
        // A null list becomes an empty one, so consents is never null and comparisons need no null
        // check. Copying means later changes to the caller's list do not show here.
        this.consents = ((list == null) ? new ArrayList(0) : new ArrayList(list));
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if (other != this) {
            if ((other instanceof ConsentInformation$AccountConsentInformation)) {
                // accountId is compared with Arrays.equals, so two distinct arrays holding the
                // same bytes count as equal.
                if (!((Objects.equals(this.accountName, ((ConsentInformation$AccountConsentInformation) other).accountName)) && ((Arrays.equals(this.accountId, ((ConsentInformation$AccountConsentInformation) other).accountId)) && (Objects.equals(this.consents, ((ConsentInformation$AccountConsentInformation) other).consents))))) {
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
        Object[] values = new Object[3];
        values[0] = this.accountName;
        values[1] = this.accountId;
        values[2] = this.consents;
        // deepHashCode hashes the byte array by its content, matching the Arrays.equals test in
        // equals; plain Arrays.hashCode would hash the array by identity.
        return Arrays.deepHashCode(values);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeString(parcel, 1, this.accountName, false);
        ParcelWriter.writeByteArray(parcel, 2, this.accountId, false);
        // The writer receives a fresh ArrayList copy of the consents.
        ParcelWriter.writeValueList(parcel, 3, new ArrayList(this.consents));
        ParcelWriter.finishHeader(parcel, headerStart);
    }
}
