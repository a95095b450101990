/*
 * Keeps per-battery model pairs in a cache of at most two entries, keyed by address and battery
 * index, and answers model and history queries from them. Only getModel creates entries; the other
 * queries report empty or zero when no entry is cached. Every method is synchronized on the class,
 * so lookups and creation never interleave.
 */
package unnamed;

import android.content.Context;

import java.time.Duration;
import java.time.Instant;
import java.util.Optional;

public final class ModelRegistry {
    static final ObjectCache cache;
    /**
     * Refresh interval given to both caches in each ModelSources.
     */
    public static final Duration updateInterval = Duration.ofMinutes(1);

    /**
     * For example, address "X" with index 0 gives "X_0".
     */
    static String cacheKey(String address, int index) {
        return String.format("%s_%d", address, Integer.valueOf(index));
    }

    static synchronized WeeklyModel getModel(Context context, String address, int modelId) {
        // The index is one less than the id, so id 1 maps to key suffix 0; id 0 is rejected with a
        // NullPointerException.
        int index = modelId - 1;
        if (modelId == 0) {
            throw new NullPointerException();
        }
        String key = cacheKey(address, index);
        ObjectCache registryCache = cache;
        ModelSources modelSources = (ModelSources) registryCache.getIfPresent(key);
        if (modelSources == null) {
            modelSources = new ModelSources(new ModelKey(context, address, modelId));
            registryCache.put(key, modelSources);
        }
        // Returns the discharge model after the cache refreshes it.
        return (WeeklyModel) modelSources.dischargeSource.getRefreshed();
    }

    static synchronized Optional getStartTime(String address, int modelId) {
        int index = modelId - 1;
        ObjectCache registryCache = cache;
        if (modelId == 0) {
            throw new NullPointerException();
        }
        ModelSources state = (ModelSources) registryCache.getIfPresent(cacheKey(address, index));
        if (state == null) {
            return Optional.empty();
        }
        // Reports the discharge cache's last update instant.
        return Optional.of(state.dischargeSource.lastUpdate);
    }

    static synchronized Optional getLatestEventTime(String address, int modelId) {
        int index = modelId - 1;
        ObjectCache registryCache = cache;
        if (modelId == 0) {
            throw new NullPointerException();
        }
        ModelSources state = (ModelSources) registryCache.getIfPresent(cacheKey(address, index));
        if (state == null) {
            return Optional.empty();
        }
        // Reports the history's start time as an Instant.
        return Optional.of(Instant.ofEpochMilli(((BatteryHistoryModel) state.eventSource.get()).getStartTime()));
    }

    static synchronized Optional getEventEnd(String address, int modelId) {
        int index = modelId - 1;
        ObjectCache registryCache = cache;
        if (modelId == 0) {
            throw new NullPointerException();
        }
        ModelSources state = (ModelSources) registryCache.getIfPresent(cacheKey(address, index));
        if (state == null) {
            return Optional.empty();
        }
        return Optional.of(Instant.ofEpochMilli(((BatteryHistoryModel) state.eventSource.get()).getEndTime()));
    }

    public static synchronized int countEvents(String address, int modelId) {
        int index = modelId - 1;
        ObjectCache registryCache = cache;
        if (modelId == 0) {
            throw new NullPointerException();
        }
        ModelSources state = (ModelSources) registryCache.getIfPresent(cacheKey(address, index));
        if (state == null) {
            return 0;
        }
        BatteryHistoryModel model = (BatteryHistoryModel) state.eventSource.get();
        // Counts the events over the history's full start-to-end span.
        return model.countEventsIn(Interval.of(model.getStartTime(), model.getEndTime()));
    }

    static {
        ObjectCacheBuilder builder = ObjectCacheBuilder.newBuilder();
        // Capped at two entries; beyond that, the cache evicts entries.
        builder.maximumSize(2L);
        cache = builder.build();
    }
}
