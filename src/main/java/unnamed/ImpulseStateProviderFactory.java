package unnamed;

import android.content.Context;

import java.util.Set;

public final class ImpulseStateProviderFactory implements InstanceFactory {
    private final InstanceProvider contextProvider;
    private final InstanceProvider scopeProvider;
    private final InstanceProvider setProvider;
    private final InstanceProvider dataProvider;
    private final InstanceProvider handlerProvider;

    public ImpulseStateProviderFactory(InstanceProvider contextProvider, InstanceProvider setProvider, InstanceProvider dataProvider, InstanceProvider handlerProvider, InstanceProvider scopeProvider) {
        this.contextProvider = contextProvider;
        this.setProvider = setProvider;
        this.dataProvider = dataProvider;
        this.handlerProvider = handlerProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public final ActionRunner get() {
        Object controller = ((FixedInstanceProvider) dataProvider).instance;
        Context context = ((ContextProvider) contextProvider).getContext();
        Set actions = ((SetProviderFactory) setProvider).get();
        ClientWrapper eventReporter = (ClientWrapper) controller;
        ClientWrapper logSink = ((ImpulseDataProvider) handlerProvider).get();
        CoroutineScope coroutineScope = (CoroutineScope) scopeProvider.get();
        return new ActionRunner(context, actions, eventReporter, logSink, coroutineScope);
    }
}
