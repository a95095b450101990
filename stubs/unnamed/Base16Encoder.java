// Stand-in for Guava's BaseEncoding.Base16Encoding: encoding[b] and encoding[b | 0x100] are the two
// characters of byte b.
package unnamed;

public final class Base16Encoder extends StandardEncoding {
    public final char[] encoding = new char[512];

    public Base16Encoder(EncodingAlphabet alphabet) {
        super(alphabet, null);
        Checks.checkArgument(alphabet.chars.length == 16);
        for (int i = 0; i < 256; i++) {
            encoding[i] = alphabet.encode(i >>> 4);
            encoding[i | 0x100] = alphabet.encode(i & 0xF);
        }
    }
}
