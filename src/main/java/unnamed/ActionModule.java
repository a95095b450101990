package unnamed;

import dagger.internal.Provider;

/**
 * The inputs of the Impulse client service's action handler, held by the service's component;
 * ActionRunner builds its ActionHandler from them.
 */
public final class ActionModule {
    public final Provider contextProvider;
    public final Provider scopeProvider;
    public final Provider deviceHealthLeversProvider;
    public final Provider impulseDataProvider;
    public final Provider shutdownModeProvider;
    public final Provider settingsProvider;

    public ActionModule(Provider contextProvider, Provider scopeProvider, Provider deviceHealthLeversProvider,
            Provider impulseDataProvider, Provider shutdownModeProvider, Provider settingsProvider) {
        this.contextProvider = contextProvider;
        this.scopeProvider = scopeProvider;
        this.deviceHealthLeversProvider = deviceHealthLeversProvider;
        this.impulseDataProvider = impulseDataProvider;
        this.shutdownModeProvider = shutdownModeProvider;
        this.settingsProvider = settingsProvider;
    }
}
