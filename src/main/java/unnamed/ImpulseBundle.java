/*
 * Parcelable container of string lists, typed records, entries and actions, plus a count and a
 * title. The Parcel constructor reads the fields in exactly the order writeToParcel writes them,
 * so the two must always change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class ImpulseBundle implements Parcelable {
    /**
     * Parcel readers use this creator to rebuild instances from written data.
     */
    public static final Parcelable.Creator<ImpulseBundle> CREATOR;
    ArrayList actions;
    int count;
    ArrayList entries;
    ArrayList keys;
    ArrayList labels;
    BundleRecord[] records;
    String title;
    ArrayList tags;

    static {
        CREATOR = new ParcelCreator(3);
    }

    /**
     * Leaves labels, tags, records and actions null. Android writes a null list or array as a -1
     * length and reads it back as null, so nulls survive a round trip.
     */
    public ImpulseBundle() {
        this.title = null;
        this.keys = new ArrayList();
        this.entries = new ArrayList();
    }

    public ImpulseBundle(Parcel in) {
        super();
        this.title = null;
        this.keys = new ArrayList();
        this.entries = new ArrayList();
        this.labels = in.createStringArrayList();
        this.tags = in.createStringArrayList();
        this.records = in.createTypedArray(BundleRecord.CREATOR);
        this.count = in.readInt();
        this.title = in.readString();
        this.keys = in.createStringArrayList();
        this.entries = in.createTypedArrayList(BundleEntry.CREATOR);
        this.actions = in.createTypedArrayList(BundleAction.CREATOR);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.labels);
        dest.writeStringList(this.tags);
        dest.writeTypedArray(this.records, flags);
        dest.writeInt(this.count);
        dest.writeString(this.title);
        dest.writeStringList(this.keys);
        dest.writeTypedList(this.entries);
        dest.writeTypedList(this.actions);
    }
}
