// Stand-in for the consent library's event sampler: keeps, per day-long period, the hashes of the
// events already sampled for its key (hash mode 1: the hash's int value decides).
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class EventSampler {
    public final String key;
    public final int sampleRate;
    public final int hashMode = 1;
    public long lastPeriod;
    public final Set<Object> seenHashes = new HashSet<>();

    public EventSampler(String key, int sampleRate) {
        this.key = key;
        this.sampleRate = sampleRate;
    }

    public long getPeriod() {
        return System.currentTimeMillis() / 86_400_000L;
    }
}
