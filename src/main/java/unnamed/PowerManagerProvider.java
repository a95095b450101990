/*
 * Provides the system PowerManager, taking the Context from a provider that must be a
 * ContextProvider, or the cast throws.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;
import dagger.internal.Provider;

public final class PowerManagerProvider implements Provider {
    private final Provider contextProvider;

    public PowerManagerProvider(Provider instanceProvider) {
        this.contextProvider = instanceProvider;
    }

    public static PowerManager getPowerManager(Context context) {
        Object systemService = context.getSystemService(PowerManager.class);
        // getSystemService returns null when the service is unavailable, and getClass then throws
        // NullPointerException rather than letting null out.
        systemService.getClass();
        return (PowerManager) systemService;
    }

    @Override
    public final PowerManager get() {
        return getPowerManager(((ContextProvider) this.contextProvider).getContext());
    }
}
