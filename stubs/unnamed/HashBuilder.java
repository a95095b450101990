// Stand-in for Guava's Murmur3_32 hasher, seeded with Hashing.seed: values are fed as
// little-endian bytes; hash() gives the 32-bit hash.
package unnamed;

import java.nio.charset.Charset;

/**
 * Mixes each full four bytes into h1 as they arrive; hash() then folds in any partial tail and the
 * byte count before the final avalanche.
 */
public final class HashBuilder {
    private int h1 = Hashing.seed;
    private long buffer;
    private int shift;
    private int length;

    public HashBuilder putInt(int value) {
        return putBytes(4, value);
    }

    /** Feeds the low count bytes of value, lowest first. */
    public HashBuilder putBytes(int count, long value) {
        for (int i = 0; i < count; i++) {
            buffer |= ((value >>> (8 * i)) & 0xffL) << shift;
            shift += 8;
            length++;
            if (shift == 32) {
                h1 = mixH1(h1, mixK1((int) buffer));
                buffer = 0;
                shift = 0;
            }
        }
        return this;
    }

    public HashBuilder putString(CharSequence value, Charset charset) {
        for (byte b : value.toString().getBytes(charset)) {
            putBytes(1, b);
        }
        return this;
    }

    public HashCode hash() {
        int h = h1 ^ (shift > 0 ? mixK1((int) buffer) : 0);
        h ^= length;
        h ^= h >>> 16;
        h *= 0x85ebca6b;
        h ^= h >>> 13;
        h *= 0xc2b2ae35;
        h ^= h >>> 16;
        return new IntHashCode(h);
    }

    private static int mixK1(int k1) {
        return Integer.rotateLeft(k1 * 0xcc9e2d51, 15) * 0x1b873593;
    }

    private static int mixH1(int h1, int k1) {
        return Integer.rotateLeft(h1 ^ k1, 13) * 5 + 0xe6546b64;
    }
}
