/*
 * Stores usage reporting choices: a version, an opted-in flag, a list of opt-in items, a client
 * type, an account name and a promo flag. The constructor fills its own list from the argument.
 * writeToParcel writes the six values under field ids 2 through 7, in the same order as the
 * constructor arguments.
 */
package com.google.android.gms.usagereporting;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.List;

import unnamed.IndexedCreator;
import unnamed.ParcelWriter;

public class UsageReportingOptInOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR;
    public final String accountName;
    public final int clientType;
    public final List optInItems;
    public final boolean optedIn;
    public final boolean promoEnabled;
    public final int versionCode;

    static {
        CREATOR = new IndexedCreator(11);
    }

    public UsageReportingOptInOptions(int versionCode, boolean optedIn, List list, int clientType, String accountName, boolean promoEnabled) {
        // The list is created first, so a null argument just leaves it empty; items are copied in,
        // not shared with the caller.
        this.optInItems = new ArrayList();
        this.versionCode = versionCode;
        this.optedIn = optedIn;
        if (list != null) {
            this.optInItems.addAll(list);
        }
        this.clientType = clientType;
        this.accountName = accountName;
        this.promoEnabled = promoEnabled;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginHeader(parcel);
        // Ids start at 2 here; no value is written under id 1.
        ParcelWriter.writeInt(parcel, 2, this.versionCode);
        ParcelWriter.writeBoolean(parcel, 3, this.optedIn);
        ParcelWriter.writeIntList(parcel, 4, this.optInItems);
        ParcelWriter.writeInt(parcel, 5, this.clientType);
        ParcelWriter.writeString(parcel, 6, this.accountName, false);
        ParcelWriter.writeBoolean(parcel, 7, this.promoEnabled);
        ParcelWriter.finishHeader(parcel, headerStart);
    }
}
