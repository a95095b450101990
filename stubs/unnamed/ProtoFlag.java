// Stand-in for PhenotypeFlag under another name: a flag handle read with a context, which PhenotypeFlag implements.
package unnamed;

import android.content.Context;

public interface ProtoFlag<T> {
    T get(Context context);
}
