/*
 * Assembles a new ActionRunner on each get from a context, an action set, an event reporter, a log
 * sink and a coroutine scope, each drawn from its injected provider.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Provider;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;

public final class ImpulseStateProviderFactory implements Provider {
    private final Provider contextProvider;
    private final Provider scopeProvider;
    private final Provider setProvider;
    private final Provider dataProvider;
    private final Provider handlerProvider;

    public ImpulseStateProviderFactory(Provider contextProvider, Provider setProvider, Provider dataProvider, Provider handlerProvider, Provider scopeProvider) {
        this.contextProvider = contextProvider;
        this.setProvider = setProvider;
        this.dataProvider = dataProvider;
        this.handlerProvider = handlerProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public final ActionRunner get() {
        // The reporter comes straight from the OptionalProvider's value field without calling get,
        // then is cast to ClientWrapper; wiring a different provider type fails with
        // ClassCastException.
        Object controller = ((OptionalProvider) dataProvider).value;
        Context context = ((ContextProvider) contextProvider).getContext();
        Set actions = ((SetFactory) setProvider).get();
        ClientWrapper eventReporter = (ClientWrapper) controller;
        // The log sink is a fresh ClientWrapper per call, since ImpulseDataProvider builds one on
        // every get.
        ClientWrapper logSink = ((ImpulseDataProvider) handlerProvider).get();
        CoroutineScope coroutineScope = (CoroutineScope) scopeProvider.get();
        return new ActionRunner(context, actions, eventReporter, logSink, coroutineScope);
    }
}
