/*
 * Insertion-ordered map kept as a doubly linked list of LinkedEntry nodes, with head, tail and a
 * size count. Lookups scan from the head, so find and put take time linear in the size. Each
 * iterator handed out is recorded in a WeakHashMap, which holds it only weakly.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class SafeIterableMap implements Iterable
{
    public LinkedEntry head;
    /**
     * The keys are the handed-out iterators, each stored with Boolean.FALSE.
     */
    public final WeakHashMap iterators;
    public int size;
    public LinkedEntry tail;
    
    public SafeIterableMap() {
        this.iterators = new WeakHashMap();
        this.size = 0;
    }
    
    public final LinkedEntry find(final Object o) {
        for (LinkedEntry linkedEntry = this.head; linkedEntry != null; linkedEntry = linkedEntry.next) {
            // Matches keys with equals on the stored key; put keeps keys unique, so at most one
            // entry matches.
            if (linkedEntry.key.equals(o)) {
                return linkedEntry;
            }
        }
        return null;
    }
    
    public final Object put(final Object o, final Object o2) {
        final LinkedEntry find = this.find(o);
        // An existing key keeps its old value: the new value is ignored and the old one is
        // returned. Example: put(k, 1) then put(k, 2) returns 1, and k still maps to 1.
        if (find != null) {
            return find.value;
        }
        final LinkedEntry linkedEntry = new LinkedEntry(o, o2);
        ++this.size;
        final LinkedEntry tail = this.tail;
        // With an empty list, the new entry becomes both head and tail.
        if (tail == null) {
            this.head = linkedEntry;
        }
        else {
            tail.next = linkedEntry;
            linkedEntry.prev = tail;
        }
        this.tail = linkedEntry;
        return null;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SafeIterableMap)) {
            return false;
        }
        final SafeIterableMap safeIterableMap = (SafeIterableMap)o;
        // The sizes must match before entries are compared pairwise in insertion order.
        if (this.size != safeIterableMap.size) {
            return false;
        }
        final Iterator iterator = this.iterator();
        final Iterator iterator2 = safeIterableMap.iterator();
        while (iterator.hasNext() && iterator2.hasNext()) {
            final Map.Entry entry = ((DescendingIterator)iterator).next();
            Map.Entry next2;
            final Map.Entry next = next2 = ((DescendingIterator)iterator2).next();
            // Entries are compared position by position, so the same pairs put in a different
            // order make the maps unequal.
            if (entry == null) {
                next2 = null;
                if (next != null) {
                    return false;
                }
            }
            if (entry != null && !entry.equals(next2)) {
                return false;
            }
        }
        return !iterator.hasNext() && !iterator2.hasNext();
    }
    
    @Override
    public final int hashCode() {
        final Iterator iterator = this.iterator();
        int n = 0;
        while (iterator.hasNext()) {
            // Sums the entry hashes, each key XOR value, so the result ignores order and overflow
            // wraps; equal maps hash equally.
            n += ((DescendingIterator)iterator).next().hashCode();
        }
        return n;
    }
    
    @Override
    public final Iterator iterator() {
        // The bounds are the current head and tail, so entries put after this call are not visited
        // by the returned iterator.
        final DescendingIterator value = new DescendingIterator(this.head, this.tail);
        this.iterators.put(value, Boolean.FALSE);
        return value;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("[");
        final Iterator iterator = this.iterator();
        while (iterator.hasNext()) {
            // Example: entries a=1 then b=2 print as [a=1, b=2], and an empty map prints [].
            sb.append(((DescendingIterator)iterator).next().toString());
            if (iterator.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }
}
