/*
 * Carries a list of consent results and a message through a Parcel and reports the outcome as a
 * Status. writeToParcel writes the list under field id 1 and the message under id 2, between a
 * header start and finish. getStatus looks only at the message.
 */
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.List;

import unnamed.StatusResult;
import unnamed.IndexedCreator;
import unnamed.ParcelWriter;

public class RecordConsentByConsentResultResponse extends AbstractSafeParcelable implements StatusResult {
    public static final Parcelable.Creator CREATOR = new IndexedCreator(6);
    public final List consentResults;
    public final String message;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // headerStart marks where this object's block begins; finishHeader must receive this same
        // position after the last field is written.
        int headerStart = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeIntList(parcel, 1, this.consentResults);
        ParcelWriter.writeString(parcel, 2, this.message, false);
        ParcelWriter.finishHeader(parcel, headerStart);
    }

    public RecordConsentByConsentResultResponse(List consentResults, String message) {
        this.consentResults = consentResults;
        this.message = message;
    }

    @Override
    public final Status getStatus()
    {
        // A null message yields Status.RESULT_CANCELED. Any non-null message yields Status.RESULT_SUCCESS, whatever the
        // consent list holds.
        return ((this.message == null) ? Status.RESULT_CANCELED : Status.RESULT_SUCCESS);
    }
}
