// Stand-in for the consent client config's builder; the caller checks that every property is set.
package unnamed;

import android.content.Context;

public final class ConsentClientConfigBuilder {
    public Context context;
    public String instanceId;
    public SystemClockImpl clock;
    public ConsentLoggerFactory loggerFactory;
    public FacsClientFactory facsClientFactory;
    public ConsentFlags flags;

    public Context getContext() {
        if (context == null) {
            throw new IllegalStateException("Property \"context\" has not been set");
        }
        return context;
    }
}
