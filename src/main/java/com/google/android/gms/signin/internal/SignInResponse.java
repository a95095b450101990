/*
 * Holds the answer to a sign-in: a version number, a ConnectionResult and a
 * ResolveAccountResponse, written to a Parcel under field ids 1, 2 and 3 in that order. The two
 * result objects are public for direct reading, while the version stays package-private. The
 * constructor stores each argument without checks.
 */
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.IndexedCreator;
import unnamed.ParcelWriter;

public class SignInResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new IndexedCreator(8);
    final int versionCode;
    public final ConnectionResult connectionResult;
    public final ResolveAccountResponse resolveAccountResponse;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.versionCode);
        // Both nested objects receive the same flags passed to this call.
        ParcelWriter.writeParcelable(parcel, 2, this.connectionResult, flags);
        ParcelWriter.writeParcelable(parcel, 3, this.resolveAccountResponse, flags);
        ParcelWriter.finishHeader(parcel, headerStart);
    }

    public SignInResponse(int versionCode, ConnectionResult connectionResult, ResolveAccountResponse resolveAccountResponse) {
        this.versionCode = versionCode;
        this.connectionResult = connectionResult;
        this.resolveAccountResponse = resolveAccountResponse;
    }
}
