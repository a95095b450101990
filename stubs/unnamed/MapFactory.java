// Stand-in for Dagger's MapFactory (and, through its builder, MapProviderFactory): a provider of an
// unmodifiable map whose values come from the bound providers.
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Provider;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapFactory<K, V> implements Factory<Map<K, V>> {
    /** The factory of the empty map. */
    public static final MapFactory EMPTY = new MapFactory<>(Collections.emptyMap());

    private final Map<K, javax.inject.Provider<V>> contributions;

    private MapFactory(Map<K, javax.inject.Provider<V>> contributions) {
        this.contributions = Collections.unmodifiableMap(contributions);
    }

    @Override
    public Map<K, V> get() {
        Map<K, V> result = new LinkedHashMap<>();
        for (Map.Entry<K, javax.inject.Provider<V>> entry : contributions.entrySet()) {
            result.put(entry.getKey(), entry.getValue().get());
        }
        return Collections.unmodifiableMap(result);
    }

    public static <K, V> Builder<K, V> builder(int size) {
        return new Builder<>(size);
    }

    public static final class Builder<K, V> {
        private final LinkedHashMap<K, javax.inject.Provider<V>> map;

        Builder(int size) {
            map = new LinkedHashMap<>(Math.max(16, (int) (size / 0.75f) + 1));
        }

        public Builder<K, V> put(K key, javax.inject.Provider<V> provider) {
            if (key == null || provider == null) {
                throw new NullPointerException();
            }
            map.put(key, provider);
            return this;
        }

        /** MapFactory: each get() gives a map of fresh values. */
        public MapFactory<K, V> build() {
            return new MapFactory<>(new LinkedHashMap<>(map));
        }

        /** MapProviderFactory: get() gives the map of the providers themselves. */
        public Provider<Map<K, javax.inject.Provider<V>>> buildProviders() {
            return OptionalProvider.create(Collections.unmodifiableMap(new LinkedHashMap<>(map)));
        }
    }
}
