// Stand-in for the consent library's flags, read through the context they are made with.
package unnamed;

import android.content.Context;

public final class ConsentFlags {
    public final Context context;

    public ConsentFlags(Context context) {
        this.context = context;
    }
}
