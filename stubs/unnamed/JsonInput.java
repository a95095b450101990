// Stand-in for Gson's JsonReader over a Reader: JsonMapper reads one value from it; peek() then
// tells whether anything but whitespace is left (10, the end of the document, when not).
package unnamed;

import java.io.IOException;
import java.io.Reader;

public final class JsonInput {
    public static final int END_DOCUMENT = 10;
    final Reader in;
    String rest = "";
    int strictness;

    public JsonInput(Reader in) {
        this.in = in;
    }

    public void setStrictness(int strictness) {
        this.strictness = strictness;
    }

    String readAll() throws IOException {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            text.append(buffer, 0, n);
        }
        return text.toString();
    }

    public int peek() throws IOException {
        if (rest.trim().isEmpty()) {
            return END_DOCUMENT;
        }
        throw new MalformedJsonError("Unexpected text after the value: " + rest.trim());
    }
}
