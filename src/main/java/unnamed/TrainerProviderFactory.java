package unnamed;

import android.content.Context;

/**
 * Builds a new TrainerFilesManager on every get() from the three injected providers. Nothing is
 * cached between calls.
 */
public final class TrainerProviderFactory implements Provider {
    private final InstanceProvider contextProvider;
    private final InstanceProvider cogProvider;
    private final InstanceProvider edmProvider;

    public TrainerProviderFactory(InstanceProvider contextProvider, InstanceProvider cogProvider, InstanceProvider edmProvider) {
        this.contextProvider = contextProvider;
        this.cogProvider = cogProvider;
        this.edmProvider = edmProvider;
    }

    @Override
    public final TrainerFilesManager get() {
        // The context provider must be a ContextProvider, or this cast throws.
        Context context = ((ContextProvider) this.contextProvider).getContext();
        PowerBrainSettings settings = (PowerBrainSettings) this.cogProvider.get();
        BatchState state = (BatchState) this.edmProvider.get();
        return new TrainerFilesManager(context, settings, state);
    }
}
