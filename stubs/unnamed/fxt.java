// Stand-in for Dagger's SetFactory under its R8 name: a is the factory of the empty set.
package unnamed;

import dagger.internal.Provider;
import java.util.List;

public final class fxt<T> extends SetFactory<T> {
    public static final Provider a = EMPTY;

    public fxt(List individualProviders, List collectionProviders) {
        super(individualProviders, collectionProviders);
    }
}
