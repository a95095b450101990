// Stand-in for GMS's ResolveAccountRequest: the account to resolve, parcelled as a tagged field 2
// (the Account written with its own Parcelable form).
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import unnamed.SafeParcelReader;

public final class ResolveAccountRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResolveAccountRequest> CREATOR =
            new Parcelable.Creator<ResolveAccountRequest>() {
                @Override
                public ResolveAccountRequest createFromParcel(Parcel parcel) {
                    int end = SafeParcelReader.readHeader(parcel);
                    Account account = null;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        if (SafeParcelReader.getFieldId(header) == 2) {
                            account = (Account) SafeParcelReader.readParcelableField(parcel, header, Account.CREATOR);
                        } else {
                            SafeParcelReader.skipField(parcel, header);
                        }
                    }
                    SafeParcelReader.finishHeader(parcel, end);
                    return new ResolveAccountRequest(account);
                }

                @Override
                public ResolveAccountRequest[] newArray(int size) {
                    return new ResolveAccountRequest[size];
                }
            };
    public final Account account;

    public ResolveAccountRequest(Account account) {
        this.account = account;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(20293 | 0xffff0000);
        parcel.writeInt(0);
        int start = parcel.dataPosition();
        // Only field 2 is written, while the Play services class also writes its version code,
        // session ID and sign-in account hint.
        if (account != null) {
            parcel.writeInt(2 | 0xffff0000);
            parcel.writeInt(0);
            int fieldStart = parcel.dataPosition();
            account.writeToParcel(parcel, flags);
            patchSize(parcel, fieldStart);
        }
        patchSize(parcel, start);
    }

    static void patchSize(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
