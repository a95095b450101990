/*
 * Dagger provider that, on each get(), fetches an AnomalyReportSink from dnnProvider and wraps it
 * in a new EventSink with a null second argument.
 */
package unnamed;

import dagger.internal.Provider;

public final class ImpulseStateFactory implements Provider {
    private final Provider dnnProvider;

    public ImpulseStateFactory(Provider dnnProvider) {
        this.dnnProvider = dnnProvider;
    }

    @Override
    public final EventSink get() {
        AnomalyReportSink sink = (AnomalyReportSink) dnnProvider.get();
        return new EventSink(sink, null);
    }
}
