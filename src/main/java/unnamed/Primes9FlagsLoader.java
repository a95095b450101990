/*
 * Produces the FlagsProto for a Context; Primes9Flags implements it.
 */
package unnamed;

import android.content.Context;

public interface Primes9FlagsLoader {
  FlagsProto loadFlags(Context context);
}
