/*
 * Serves feature-level objects. Each provideController call builds a new Controller from the app
 * component and this component, and each provideBuilder call a new Builder. provideSettings reads
 * a cached provider over ControllerModule.INSTANCE.
 */
package unnamed;

import dagger.internal.Provider;

public final class FeatureComponent implements ControllerProvider, BuilderProvider, SettingsSource, BaseComponent {
    private final FeatureComponent self = this;
    private final ComponentImpl appComponent;
    Provider controllerHolder;
    public FeatureComponent(ComponentImpl appComponent) {
        this.appComponent = appComponent;
        this.controllerHolder = Providers.cached(ControllerModule.INSTANCE);
    }
    @Override
    public final Controller provideController() {
        // The Controller receives both the shared application component and this feature
        // component.
        return new Controller(appComponent, self);
    }
    @Override
    public final Builder provideBuilder() {
        return new Builder();
    }
    @Override
    public final Wrapper provideSettings() {
        // The cast assumes the cached provider yields a Wrapper; any other type throws
        // ClassCastException.
        return (Wrapper) controllerHolder.get();
    }
}
