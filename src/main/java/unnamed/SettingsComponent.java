/*
 * Exposes settings through a provider cached over SettingsModule.INSTANCE. Each provideSettings
 * call reads that provider and casts the result to Wrapper.
 */
package unnamed;

import dagger.internal.Provider;

public final class SettingsComponent implements SettingsProvider, HasSettings, BaseComponent {
    final Provider settingsHolder;
    public SettingsComponent() {
        this.settingsHolder = Providers.cached(SettingsModule.INSTANCE);
    }
    @Override
    public final Wrapper provideSettings() {
        return (Wrapper) settingsHolder.get();
    }
}
