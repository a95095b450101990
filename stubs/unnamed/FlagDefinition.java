// Stand-in for PhenotypeFlag under another name: the type of a flag handle (PhenotypeFlag implements it),
// with the static init that gives every flag its context.
package unnamed;

import android.content.Context;

public interface FlagDefinition<T> {
    T get();

    T getValue();

    static void init(Context context) {
        PhenotypeFlag.init(context);
    }

    static void initialize(Context context) {
        PhenotypeFlag.init(context);
    }

    static void start(Context context) {
        PhenotypeFlag.init(context);
    }
}
