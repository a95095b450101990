/*
 * Loads a FlagsProto for the supplied Context; Primes20Flags is its implementation.
 */
package unnamed;

import android.content.Context;

public interface Primes20FlagsLoader {
  FlagsProto loadFlags(Context context);
}
