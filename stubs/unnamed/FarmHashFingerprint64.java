// Stand-in for the steps of Guava's FarmHashFingerprint64 that LoggingPermissionsTask inlines.
package unnamed;

public final class FarmHashFingerprint64 {
    private FarmHashFingerprint64() {
    }

    public static long shiftMix(long value) {
        return value ^ (value >>> 47);
    }

    public static long hashLength16(long u, long v, long mul) {
        long a = (u ^ v) * mul;
        a ^= (a >>> 47);
        long b = (v ^ a) * mul;
        b ^= (b >>> 47);
        return b * mul;
    }

    /** Writes the two 64-bit halves of a 32-byte block's weak hash, mixed with the seeds, into output. */
    public static void weakHashLength32WithSeeds(byte[] bytes, int offset, long seedA, long seedB, long[] output) {
        long part1 = LittleEndianByteArray.load64(bytes, offset);
        long part2 = LittleEndianByteArray.load64(bytes, offset + 8);
        long part3 = LittleEndianByteArray.load64(bytes, offset + 16);
        long part4 = LittleEndianByteArray.load64(bytes, offset + 24);
        seedA += part1;
        seedB = Long.rotateRight(seedB + seedA + part4, 21);
        long c = seedA;
        seedA += part2;
        seedA += part3;
        seedB += Long.rotateRight(seedA, 44);
        output[0] = seedA + part4;
        output[1] = seedB + c;
    }
}
