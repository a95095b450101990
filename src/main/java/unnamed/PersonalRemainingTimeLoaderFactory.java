/*
 * Dagger Provider that builds a new PersonalRemainingTimeLoader from four providers on every get
 * call. Each new loader loads its model inside its constructor.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Provider;

public final class PersonalRemainingTimeLoaderFactory implements Provider {
    private final Provider contextProvider;
    private final Provider modelFetcherProvider;
    private final Provider checkpointManagerProvider;
    private final Provider uriOpenerProvider;

    public PersonalRemainingTimeLoaderFactory(Provider instanceProvider, Provider instanceProvider2, Provider instanceProvider3, Provider instanceProvider4) {
        this.contextProvider = instanceProvider;
        this.modelFetcherProvider = instanceProvider2;
        this.checkpointManagerProvider = instanceProvider3;
        this.uriOpenerProvider = instanceProvider4;
    }

    @Override
    public final PersonalRemainingTimeLoader get() {
        // The context and checkpoint providers are cast to concrete types and called directly. A
        // provider of any other type fails with ClassCastException. The other two go through plain
        // get.
        Context context = ((ContextProvider) this.contextProvider).getContext();
        DataDownloadManager powerBrainSettings = (DataDownloadManager) this.modelFetcherProvider.get();
        TrainerFilesManager create = ((TrainerProviderFactory) this.checkpointManagerProvider).get();
        FileStorage batchState = (FileStorage) this.uriOpenerProvider.get();
        return new PersonalRemainingTimeLoader(context, powerBrainSettings, create, batchState);
    }
}
