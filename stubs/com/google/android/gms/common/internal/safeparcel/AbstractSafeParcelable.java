// Stand-in for GMS's AbstractSafeParcelable: a Parcelable whose subclass writes its fields as
// tagged SafeParcel fields (ParcelWriter) and reads them back through its Creator.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
