package unnamed;

import dagger.internal.Provider;

/**
 * The dependencies of FeatureEligibilityWorker (its assisted factory): the eligibility checker is
 * the MDD config source, built as FeatureEligibilityHandlerFactory builds it (file reader, file
 * group refresher, MDD client).
 */
final class FeatureEligibilityWorkerDependencies implements Provider, WorkerDependencies {
    private final Provider context;

    FeatureEligibilityWorkerDependencies(Provider context) {
        this.context = context;
    }

    @Override
    public Object get() {
        throw new UnreconstructedBinding("FeatureEligibilityWorkerDependencies", 0);
    }

    @Override
    public FeatureEligibilityCallbacks eligibilityChecker() {
        return new MddDownloader(new MddFileReader(new FileStorage()), new MddFileRefresher(),
                new DataDownloadManager(((ContextProvider) context).getContext()));
    }
}
