// Stand-in for Dagger's SetFactory: a provider of an unmodifiable set built from the element
// providers and the providers of element collections.
package unnamed;

import dagger.internal.Provider;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SetFactory<T> implements Provider<Set<T>> {
    /** The factory of the empty set. */
    public static final Provider EMPTY = () -> Collections.emptySet();

    private final List<javax.inject.Provider<T>> individualProviders;
    private final List<javax.inject.Provider<Collection<T>>> collectionProviders;

    public SetFactory(List individualProviders, List collectionProviders) {
        this.individualProviders = individualProviders;
        this.collectionProviders = collectionProviders;
    }

    @Override
    public Set<T> get() {
        // Dagger's SetFactory gets every collection provider's values before calling element
        // providers and fills a HashSet; here element providers run first and order is kept.
        Set<T> providedValues = new LinkedHashSet<>();
        for (javax.inject.Provider<T> provider : individualProviders) {
            T value = provider.get();
            if (value == null) {
                throw new NullPointerException("a null element was provided");
            }
            providedValues.add(value);
        }
        for (javax.inject.Provider<Collection<T>> provider : collectionProviders) {
            for (T value : provider.get()) {
                if (value == null) {
                    throw new NullPointerException("a null element was provided");
                }
                providedValues.add(value);
            }
        }
        return Collections.unmodifiableSet(providedValues);
    }
}
