/*
 * Immutable group of backlog entries chosen together, with a lazily cached total byte size that
 * callers fill by double-checked locking on the instance, as StandbyBatcher does. Equality and
 * hash depend only on the entry list.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class ParcelableBatch {
    public final ImmutableList entries;
    /**
     * Valid only once sizeComputed is true; both are volatile and the size is written first, so a
     * thread seeing the flag also sees the size.
     */
    public transient volatile long cachedSizeBytes;
    public transient volatile boolean sizeComputed;

    public static ParcelableBatch fromList(List list) {
        return new ParcelableBatch(ImmutableList.copyOf(list));
    }

    public final int size() {
        return this.entries.size();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ParcelableBatch) {
            return Objects.equals(this.entries, ((ParcelableBatch) obj).entries);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses only entries, like equals, so equal batches hash alike.
        return this.entries.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ParcelableBatch{entries=" + this.entries.toString() + "}";
    }

    public ParcelableBatch(ImmutableList entries) {
        // Rejects null so size, equals and hashCode can use entries without checks.
        if (entries != null) {
            this.entries = entries;
            return;
        }
        throw new NullPointerException("Null entries");
    }

    public ParcelableBatch() {
        throw null;
    }
}
