// Stand-in for a second merged SafeParcel Creator (the Clearcut sampling parcelables), which
// numbers its classes on its own: 11 SamplingConfig, 12 TimestampRecord.
package unnamed;

public final class CreatorImpl extends IndexedCreator {
    private static final String[][] SPECS = {
        {"11", "unnamed.SamplingConfig", "1", "idiis"},
        {"12", "unnamed.TimestampRecord", "1", "zj"},
    };

    public CreatorImpl(int index) {
        super(SPECS, index);
    }
}
