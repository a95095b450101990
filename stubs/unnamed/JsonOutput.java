// Stand-in for Gson's JsonWriter: where JsonMapper writes a JSON text, with the writer settings
// the caller sets.
package unnamed;

import java.io.IOException;
import java.io.Writer;

public final class JsonOutput {
    final Writer out;
    public boolean htmlSafe;
    public boolean serializeNulls = true;
    Object formattingStyle;
    int strictness;

    public JsonOutput(Writer out) {
        this.out = out;
    }

    public void setFormattingStyle(Object formattingStyle) {
        this.formattingStyle = formattingStyle;
    }

    public void setStrictness(int strictness) {
        this.strictness = strictness;
    }

    void write(String json) throws IOException {
        out.write(json);
        out.flush();
    }
}
