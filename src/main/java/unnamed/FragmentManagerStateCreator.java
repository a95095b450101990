package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentManagerState;

/**
 * Creates {@link FragmentManagerState} instances from a Parcel.
 *
 * @see android.os.Parcel
 */
public final class FragmentManagerStateCreator implements Parcelable.Creator {
    /**
     * Create a new instance of the Parcelable class, instantiating it
     * from the given Parcel whose data had previously been written by
     * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
     *
     * @param source The Parcel to read the object's data from.
     * @return a new instance of the Parcelable class.
     */
    @Override
    public final Object createFromParcel(Parcel source) {
        // The parcel must hold data written by FragmentManagerState's writeToParcel, starting at
        // the current read position.
        return new FragmentManagerState(source);
    }

    /**
     * Create a new array of the Parcelable class.
     *
     * @param size Size of the array.
     * @return Returns an array of the Parcelable class, with every entry
     * initialized to null.
     */
    @Override
    public final Object[] newArray(int size) {
        // Only the array is created. Every entry is null until filled.
        return new FragmentManagerState[size];
    }
}
