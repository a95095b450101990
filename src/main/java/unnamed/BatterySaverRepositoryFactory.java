package unnamed;

import android.content.Context;

public final class BatterySaverRepositoryFactory implements BindingFactory {
    private final InstanceProvider contextProvider;

    public BatterySaverRepositoryFactory(InstanceProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final BatterySaverRepository get() {
        Context context = ((ContextProvider)this.contextProvider).getContext();
        return new BatterySaverRepository(context);
    }
}
