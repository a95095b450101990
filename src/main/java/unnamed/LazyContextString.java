/*
 * Holds a string that is loaded from a Context by a ContextFunction on first request and then
 * cached, along with the enabled flag and a ConfigConstants supplied by the creator; fallbackFlag
 * is always false.
 */
package unnamed;

import android.content.Context;

public final class LazyContextString {
    private volatile String cachedValue = null;
    public final boolean enabled;
    public final boolean fallbackFlag;
    private final ContextFunction loader;
    public final ConfigConstants provider;

    public LazyContextString(ContextFunction loader, boolean enabled, ConfigConstants configConstants) {
        this.loader = loader;
        this.enabled = enabled;
        this.fallbackFlag = false;
        this.provider = configConstants;
    }

    /** Loads the value on first use and caches it. */
    final String resolveName(Context context) {
        String str = this.cachedValue;
        // A null result from the loader is not cached, so the loader runs again on the next call.
        if (str == null) {
            str = (String) this.loader.apply(context);
            this.cachedValue = str;
        }
        return str;
    }
}
