/*
 * Contract for writing a text dump to a PrintWriter, with a Context supplied.
 */
package unnamed;

import android.content.Context;

import java.io.PrintWriter;

public interface Dumpable {
    void dump(Context context, PrintWriter printWriter);
}
