// Stand-in for Guava's BaseEncoding.StandardBaseEncoding: an encoding over an alphabet, with its
// lower-case variant cached once made.
package unnamed;

public class StandardEncoding {
    public static final StandardEncoding BASE16 =
            new Base16Encoder(new EncodingAlphabet("base16()", "0123456789ABCDEF".toCharArray()));

    public final EncodingAlphabet alphabet;
    /** null: no padding. */
    public final Character paddingChar;
    public StandardEncoding lowerCaseEncoding;

    StandardEncoding(EncodingAlphabet alphabet, Character paddingChar) {
        this.alphabet = alphabet;
        this.paddingChar = paddingChar;
    }
}
