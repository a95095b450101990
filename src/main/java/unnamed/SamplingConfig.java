/*
 * Parcelable settings for a time-window sampling request: type, rate, TTL in days, max count and
 * optional tag, written to a safe parcel as fields 1 to 5. Its content hash is what
 * TimeWindowSamplingRule uses to look up its shared cache.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.nio.charset.StandardCharsets;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class SamplingConfig extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SamplingConfig> CREATOR = new CreatorImpl(11);
    public final int maxCount;
    public final double rate;
    public final String tag;
    public final int ttlDays;
    public final int type;

    public SamplingConfig(int type, double d, int ttlDays, int maxCount, String tag) {
        this.type = type;
        this.rate = d;
        this.ttlDays = ttlDays;
        this.maxCount = maxCount;
        this.tag = tag;
    }

    @Override
    public final int hashCode() {
        int a = Hashing.seed;
        HashFunction hashFunction = HashFunctions.DEFAULT;
        HashBuilder hashBuilder = new HashBuilder();
        hashBuilder.putInt(this.type);
        // The rate goes in as its raw 64-bit pattern, low word then high word, so 0.0 and -0.0
        // feed different input.
        long doubleToRawLongBits = Double.doubleToRawLongBits(this.rate);
        hashBuilder.putBytes(4, (int) doubleToRawLongBits);
        hashBuilder.putBytes(4, doubleToRawLongBits >>> 32);
        hashBuilder.putInt(this.ttlDays);
        hashBuilder.putInt(this.maxCount);
        String str = this.tag;
        // A null tag adds nothing rather than failing.
        if (str != null) {
            hashBuilder.putString(str, StandardCharsets.UTF_8);
        }
        // The int from this cast is the key TimeWindowSamplingRule looks up.
        return ((IntHashCode) hashBuilder.hash()).hash;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // i is reassigned to the position beginHeader returns, which finishHeader takes back to
        // close the block.
        i = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.type);
        ParcelWriter.writeDouble(parcel, 2, this.rate);
        ParcelWriter.writeInt(parcel, 3, this.ttlDays);
        ParcelWriter.writeInt(parcel, 4, this.maxCount);
        ParcelWriter.writeString(parcel, 5, this.tag, false);
        ParcelWriter.finishHeader(parcel, i);
    }
}
