package unnamed;

import dagger.internal.Provider;

/** Dagger's binding of Mobile Data Download's client, made for the application Context (its first input). */
final class DataDownloadManagerFactory implements Provider {
    private final Provider context;

    DataDownloadManagerFactory(Provider context, Provider p2, Provider p3, Provider p4, Provider p5, Provider p6, Provider p7, Provider p8, Provider p9,
            Provider p10, Provider p11, Provider p12, Provider p13, Provider p14, Provider p15, Provider p16, Provider p17,
            Provider p18, Provider p19, Provider p20) {
        this.context = context;
    }

    @Override
    public Object get() {
        return new DataDownloadManager(((ContextProvider) context).getContext());
    }
}
