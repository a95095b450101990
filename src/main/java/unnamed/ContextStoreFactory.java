/*
 * Provider that wraps the context from a ContextProvider in a new Wrapper on every get, passing a
 * null char array.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Provider;

public final class ContextStoreFactory implements Provider {
    private final Provider contextProvider;

    public ContextStoreFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Wrapper get() {
        Context context = ((ContextProvider)this.contextProvider).getContext();
        return new Wrapper((Object)context, (char[])null);
    }
}
