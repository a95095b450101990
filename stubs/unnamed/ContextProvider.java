// Stand-in for Hilt's ApplicationContextModule_ProvideContextFactory: provides the application Context.
package unnamed;

import android.content.Context;
import dagger.internal.Provider;

/**
 * Returns its constructor's Context; a null one makes get() throw NullPointerException.
 */
public final class ContextProvider implements Provider<Context> {
    private final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }

    public Context getContext() {
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return context;
    }

    @Override
    public Context get() {
        return getContext();
    }
}
