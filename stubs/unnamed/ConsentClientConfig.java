// Stand-in for the consent client's configuration.
package unnamed;

import android.content.Context;

public final class ConsentClientConfig {
    public final Context context;
    public final String instanceId;
    public final SystemClockImpl clock;
    public final ConsentLoggerFactory loggerFactory;
    public final FacsClientFactory facsClientFactory;
    public final ConsentFlags flags;

    public ConsentClientConfig(Context context, String instanceId, SystemClockImpl clock,
            ConsentLoggerFactory loggerFactory, FacsClientFactory facsClientFactory, ConsentFlags flags) {
        this.context = context;
        this.instanceId = instanceId;
        this.clock = clock;
        this.loggerFactory = loggerFactory;
        this.facsClientFactory = facsClientFactory;
        this.flags = flags;
    }
}
