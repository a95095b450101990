/*
 * Returns the FlagsProto configuration for a given Context; Primes10Flags implements this
 * interface.
 */
package unnamed;

import android.content.Context;

public interface Primes10FlagsLoader {
  FlagsProto loadFlags(Context context);
}
