/*
 * Provider that builds a new TrainerFilesManager on each get, from an application context,
 * settings and batch state taken from three other providers. The context provider must be a
 * ContextProvider; any other type makes the cast throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Provider;

public final class TrainerProviderFactory implements Provider {
    private final Provider contextProvider;
    private final Provider cogProvider;
    private final Provider edmProvider;

    public TrainerProviderFactory(Provider contextProvider, Provider cogProvider, Provider edmProvider) {
        this.contextProvider = contextProvider;
        this.cogProvider = cogProvider;
        this.edmProvider = edmProvider;
    }

    @Override
    public final TrainerFilesManager get() {
        Context context = ((ContextProvider) this.contextProvider).getContext();
        PowerBrainSettings settings = (PowerBrainSettings) this.cogProvider.get();
        BatchState state = (BatchState) this.edmProvider.get();
        return new TrainerFilesManager(context, settings, state);
    }
}
