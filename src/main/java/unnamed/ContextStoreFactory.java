package unnamed;

import android.content.Context;

public final class ContextStoreFactory implements BindingFactory {
    private final InstanceProvider contextProvider;

    public ContextStoreFactory(InstanceProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Wrapper get() {
        Context context = ((ContextProvider)this.contextProvider).getContext();
        return new Wrapper((Object)context, (char[])null);
    }
}
