/*
 * Wraps an IdentityHashMap keyed by ExperimentName and gives it value-based equality: keys match
 * by reference and values by Objects.equals. EMPTY wraps a shared empty map.
 */
package unnamed;

import java.util.Objects;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

public final class IdentityValueMap {
    public static final IdentityValueMap EMPTY;
    private static final IdentityHashMap EMPTY_MAP = new IdentityHashMap();
    public final IdentityHashMap map;

    static {
        EMPTY = new IdentityValueMap(EMPTY_MAP);
    }

    public IdentityValueMap(IdentityHashMap identityHashMap) {
        this.map = identityHashMap;
    }

    /**
     * Lookup is by reference, so a separate ExperimentName with the same text returns null.
     */
    public final Object get(ExperimentName experimentName) {
        return this.map.get(experimentName);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        IdentityValueMap identityValueMap = (IdentityValueMap) obj;
        // Equal sizes, plus every key of this map being found in the other, mean both maps hold
        // the same key set.
        if (this.map.size() != identityValueMap.map.size()) {
            return false;
        }
        for (Map.Entry entry : (Set<Map.Entry>) this.map.entrySet()) {
            // The containsKey check separates a missing key from a key mapped to null.
            if (!identityValueMap.map.containsKey(entry.getKey()) || !Objects.equals(entry.getValue(), identityValueMap.map.get(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        for (Map.Entry entry : (Set<Map.Entry>) this.map.entrySet()) {
            // Summing the per-entry hashes makes the result independent of iteration order.
            i += Objects.hash(entry.getKey(), entry.getValue());
        }
        return i;
    }

    @Override
    public final String toString() {
        return this.map.toString();
    }
}
