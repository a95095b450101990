// Stand-in for Guava's Suppliers.ofInstance: always supplies the one given instance.
package unnamed;

import java.util.Objects;

/**
 * toString is Object's here; Guava's ofInstance shows the instance.
 */
public final class ConfigProviderImpl<T> implements ConfigProvider<T> {
    public final T config;

    public ConfigProviderImpl(T config) {
        this.config = config;
    }

    @Override
    public T get() {
        return config;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConfigProviderImpl && Objects.equals(config, ((ConfigProviderImpl<?>) other).config);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(config);
    }
}
