package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The experiment flags under their registered names, as ExperimentsSettings gathers them. Iterated,
 * it gives each name with the flag's current value.
 */
public final class ExperimentValues implements Iterable<CacheKey> {
    public final ImmutableMap<String, ConfigFlag> flags;

    public ExperimentValues(ImmutableMap<String, ConfigFlag> flags) {
        this.flags = flags;
    }

    @Override
    public Iterator<CacheKey> iterator() {
        List<CacheKey> values = new ArrayList<>();
        for (Map.Entry<String, ConfigFlag> entry : flags.entrySet()) {
            values.add(new CacheKey(entry.getKey(), entry.getValue().get()));
        }
        return values.iterator();
    }
}
