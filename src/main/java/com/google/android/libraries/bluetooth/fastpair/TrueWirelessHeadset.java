/*
 * Base type for a true wireless headset made of a left bud, a right bud and a case, each a
 * HeadsetPiece, plus a name, a model id, an icon Uri and two timestamps. Every value comes from an
 * abstract getter, and AutoValue_TrueWirelessHeadset supplies them from final fields. equals,
 * hashCode and writeToParcel are final and built on those getters. Serialization nests each
 * piece's own writeToParcel inline.
 */
package com.google.android.libraries.bluetooth.fastpair;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import unnamed.IndexedCreator;
import java.util.Objects;

public abstract class TrueWirelessHeadset implements Parcelable {
    public static final Parcelable.Creator CREATOR = new IndexedCreator(13);

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final boolean equals(Object other)
    {
        boolean result = true;
        if (other != null) {
            if (this != other) {
                if ((other instanceof TrueWirelessHeadset)) {
                    // All eight values decide equality, the same set hashCode uses. The pieces
                    // compare through Objects.equals, and a null argument returns false
                    // earlier.
                    if ((!Objects.equals(this.getName(), ((TrueWirelessHeadset) other).getName())) || (!Objects.equals(this.getLeftBud(), ((TrueWirelessHeadset) other).getLeftBud())) || (!Objects.equals(this.getRightBud(), ((TrueWirelessHeadset) other).getRightBud())) || (!Objects.equals(this.getHeadsetCase(), ((TrueWirelessHeadset) other).getHeadsetCase())) || (!Objects.equals(this.getMainIconContentUri(), ((TrueWirelessHeadset) other).getMainIconContentUri())) || ((this.getLastUpdateElapsedRealtimeMillis() != ((TrueWirelessHeadset) other).getLastUpdateElapsedRealtimeMillis()) || ((!Objects.equals(this.getModelId(), ((TrueWirelessHeadset) other).getModelId())) || (this.getFirstObservationTimestampMillis() != ((TrueWirelessHeadset) other).getFirstObservationTimestampMillis())))) {
                        result = false;
                    }
                } else {
                    result = false;
                }
            }
        } else {
            result = false;
        }
        return result;
    }

    public abstract long getFirstObservationTimestampMillis();

    public abstract HeadsetPiece getHeadsetCase();

    public abstract long getLastUpdateElapsedRealtimeMillis();

    public abstract HeadsetPiece getLeftBud();

    public abstract Uri getMainIconContentUri();

    public abstract String getModelId();

    public abstract String getName();

    public abstract HeadsetPiece getRightBud();

    @Override
    public final int hashCode()
    {
        // The piece slots hash through HeadsetPiece.hashCode, and the two long timestamps are
        // boxed so Arrays.hashCode can apply Long.hashCode to them.
        Object[] values = new Object[8];
        values[0] = this.getName();
        values[1] = this.getLeftBud();
        values[2] = this.getRightBud();
        values[3] = this.getHeadsetCase();
        values[4] = this.getMainIconContentUri();
        values[5] = Long.valueOf(this.getLastUpdateElapsedRealtimeMillis());
        values[6] = this.getModelId();
        values[7] = Long.valueOf(this.getFirstObservationTimestampMillis());
        return Arrays.hashCode(values);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        // The order is fixed and carries no ids: name, left, right, case, icon, last update, model
        // id, first observation. A reader must consume this same sequence.
        parcel.writeString(this.getName());
        // Each piece writes its fields inline, with no class name or null marker in front as
        // writeParcelable would add. All three pieces must therefore be non-null, and the reader
        // must already know their type.
        this.getLeftBud().writeToParcel(parcel, flags);
        this.getRightBud().writeToParcel(parcel, flags);
        this.getHeadsetCase().writeToParcel(parcel, flags);
        // The icon goes through writeParcelable, which can record a null Uri.
        parcel.writeParcelable(this.getMainIconContentUri(), flags);
        parcel.writeLong(this.getLastUpdateElapsedRealtimeMillis());
        parcel.writeString(this.getModelId());
        parcel.writeLong(this.getFirstObservationTimestampMillis());
    }
}
