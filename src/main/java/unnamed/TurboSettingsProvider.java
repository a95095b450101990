/*
 * Provider that builds a new ClientConfigBuilder on every get, from the Context given by a
 * ContextProvider and the fixed name TURBO.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Provider;
import java.util.List;

public final class TurboSettingsProvider implements Provider {
    private final Provider contextProvider;

    public TurboSettingsProvider(Provider instanceProvider) {
        this.contextProvider = instanceProvider;
    }

    @Override
    public final ClientConfigBuilder get() {
        Context context = ((ContextProvider) this.contextProvider).getContext();
        List list = BatteryStatsHelper.DEFAULT_ENTRIES;
        return new ClientConfigBuilder(context, "TURBO");
    }
}
