// Stand-in for Guava's BaseEncoding.Alphabet: the characters of an encoding and its chunk sizes.
package unnamed;

public final class EncodingAlphabet {
    public final String name;
    public final char[] chars;
    public final int bitsPerChar;
    /** Characters and bytes in one whole chunk, e.g. 2 and 1 for base16. */
    public final int charsPerChunk;
    public final int bytesPerChunk;

    public EncodingAlphabet(String name, char[] chars) {
        this.name = name;
        this.chars = chars;
        this.bitsPerChar = Integer.numberOfTrailingZeros(chars.length);
        Checks.checkArgument(chars.length == 1 << bitsPerChar, "Illegal alphabet length %s", chars.length);
        int gcd = java.math.BigInteger.valueOf(8).gcd(java.math.BigInteger.valueOf(bitsPerChar)).intValue();
        this.charsPerChunk = 8 / gcd;
        this.bytesPerChunk = bitsPerChar / gcd;
    }

    char encode(int bits) {
        return chars[bits];
    }
}
