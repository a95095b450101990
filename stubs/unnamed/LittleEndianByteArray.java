// Stand-in for Guava's LittleEndianByteArray: little-endian reads from a byte array.
package unnamed;

public final class LittleEndianByteArray {
    private LittleEndianByteArray() {
    }

    public static long load64(byte[] input, int offset) {
        long result = 0;
        for (int i = 7; i >= 0; i--) {
            result = (result << 8) | (input[offset + i] & 0xFFL);
        }
        return result;
    }

    public static int load32(byte[] source, int offset) {
        return (source[offset] & 0xFF) | ((source[offset + 1] & 0xFF) << 8) | ((source[offset + 2] & 0xFF) << 16)
                | ((source[offset + 3] & 0xFF) << 24);
    }
}
