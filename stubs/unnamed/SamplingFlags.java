// Stand-in for the consent library's sampling flags. No flag values come from a server here, so
// the defaults hold: event sampling and its logging are off.
package unnamed;

import android.content.Context;

import java.util.function.Supplier;

public final class SamplingFlags {
    public static final Supplier<SamplingFlags> INSTANCE = SamplingFlags::new;

    public long sampleRate(Context context) {
        return 0;
    }

    public boolean loggingEnabled(Context context) {
        return false;
    }
}
