package unnamed;

/** The name some callers use for the hash helpers of Utils (hashBoolean, hashLong, hashDouble). */
public final class DoubleHash extends Utils {
    private DoubleHash() {
    }
}
