package unnamed;

/** The name some callers use for the hash helpers of Utils (hashBoolean, hashLong, hashDouble). */
public final class DoubleHash extends Utils {
    /** The unboxed feedback level of a level number (number + 1), or 0 for an unknown number. */
    public static int mapLevel(int number) {
        return number >= 0 && number <= 4 ? number + 1 : 0;
    }


    private DoubleHash() {
    }
}
