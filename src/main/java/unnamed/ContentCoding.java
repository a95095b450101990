/*
 * Maps an int kind to a coding name: 0 gives identity, and any other value gives gzip.
 */
package unnamed;

public final class ContentCoding implements ContentEncoding {
    public static final ContentEncoding IDENTITY = new ContentCoding(0);
    private final int kind;

    public ContentCoding(int kind) {
        this.kind = kind;
    }

    @Override // unnamed.EncodingName
    public final String getName() {
        return this.kind != 0 ? "gzip" : "identity";
    }
}
