// Stand-in for the step that reads the consent out of the cache once it is filled.
package unnamed;

import java.util.function.Function;

public final class ConsentFromCacheFunction implements Function<CacheSource, Boolean> {
    final ConsentCache cache;

    public ConsentFromCacheFunction(ConsentCache cache) {
        this.cache = cache;
    }

    @Override
    public Boolean apply(CacheSource source) {
        return Boolean.TRUE.equals(cache.consent);
    }
}
