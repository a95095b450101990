/*
 * Parcelable answer to a remote sampling check: an enabled flag and an epoch-millisecond time that
 * TimeWindowSamplingRule treats as when the cached decision stops applying.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.Instant;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class TimestampRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TimestampRecord> CREATOR = new CreatorImpl(12);
    public final boolean enabled;
    public final long timestampMillis;

    public TimestampRecord(boolean z, long j) {
        this.enabled = z;
        this.timestampMillis = j;
    }

    public final Instant toInstant() {
        return Instant.ofEpochMilli(timestampMillis);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields 1 and 2 go between header begin and finish, as in SamplingConfig.
        i = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeBoolean(parcel, 1, this.enabled);
        ParcelWriter.writeLong(parcel, 2, this.timestampMillis);
        ParcelWriter.finishHeader(parcel, i);
    }
}
