/*
 * Wraps a version number and a ResolveAccountRequest for transfer in a Parcel. writeToParcel
 * writes the version under field id 1 and the request under id 2, passing the caller's flags on to
 * the nested request. The constructor stores both values as given.
 */
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.IndexedCreator;
import unnamed.ParcelWriter;

public class SignInRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new IndexedCreator(7);
    /**
     * Package-private, so only code in this package reads it; it is stored and written with no
     * range check.
     */
    final int versionCode;
    final ResolveAccountRequest resolveAccountRequest;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.versionCode);
        ParcelWriter.writeParcelable(parcel, 2, this.resolveAccountRequest, flags);
        ParcelWriter.finishHeader(parcel, headerStart);
    }

    public SignInRequest(int versionCode, ResolveAccountRequest resolveAccountRequest) {
        this.versionCode = versionCode;
        this.resolveAccountRequest = resolveAccountRequest;
    }
}
