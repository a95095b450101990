package unnamed;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class Providers {
    /** A provider that makes its value once, on the first get() (Dagger's DoubleCheck). */
    public static Provider cached(Provider delegate) {
        return DoubleCheck.provider(delegate);
    }
}
