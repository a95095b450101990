// Stand-in for PhenotypeFlag under another name: a flag handle type that PhenotypeFlag implements.
package unnamed;

import android.content.Context;

public interface ConfigFlag<T> {
    T get();

    T b();

    T getValue();

    static void init(Context context) {
        PhenotypeFlag.init(context);
    }
}
