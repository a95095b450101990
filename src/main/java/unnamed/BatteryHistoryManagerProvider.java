/*
 * Dagger provider that hands out the process-wide BatteryHistoryManager, built from the context
 * supplied by a wrapped provider.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Provider;

public final class BatteryHistoryManagerProvider implements Provider {
    private final Provider component;

    public BatteryHistoryManagerProvider(Provider instanceProvider) {
        this.component = instanceProvider;
    }

    public static BatteryHistoryManager getManager(Context context) {
        BatteryHistoryManager manager = BatteryHistoryManager.getInstance(context);
        // getClass throws NullPointerException if the manager were null, so a missing manager
        // fails here instead of at a later use.
        manager.getClass();
        return manager;
    }

    @Override
    public final BatteryHistoryManager get() {
        // The wrapped provider must be a ContextProvider, or this cast throws ClassCastException.
        ContextProvider contextProvider = (ContextProvider) component;
        return getManager(contextProvider.getContext());
    }
}
