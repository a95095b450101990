/*
 * Immutable key/value pair that is also a node of a doubly linked list; SafeIterableMap sets prev
 * and next when appending, and the iterators follow those links.
 */
package unnamed;

import java.util.Map;

public final class LinkedEntry implements Map.Entry
{
    public LinkedEntry next;
    final Object key;
    public LinkedEntry prev;
    public final Object value;
    
    public LinkedEntry(final Object key, final Object value) {
        this.key = key;
        this.value = value;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LinkedEntry)) {
            return false;
        }
        final LinkedEntry linkedEntry = (LinkedEntry)o;
        // Equal only to another LinkedEntry with an equal key and an equal value, which matches
        // hashCode's XOR of both hashes.
        return this.key.equals(linkedEntry.key) && this.value.equals(linkedEntry.value);
    }
    
    @Override
    public final Object getKey() {
        return this.key;
    }
    
    @Override
    public final Object getValue() {
        return this.value;
    }
    
    @Override
    public final int hashCode() {
        return this.key.hashCode() ^ this.value.hashCode();
    }
    
    @Override
    public final Object setValue(final Object o) {
        // The value is final, so an entry cannot be changed in place.
        throw new UnsupportedOperationException("An entry modification is not supported");
    }
    
    @Override
    public final String toString() {
        // Example: key "a" and value 1 give a=1.
        return this.key + "=" + this.value;
    }
}
