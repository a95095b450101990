/*
 * Walks a SafeIterableMap's linked entries from the head forward. Each next link is read at call
 * time, so entries appended after the iterator was made are still reached. supportRemove keeps the
 * cursor valid when the map unlinks the entry it sits on.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class AscendingIterator extends SafeIteratorBase implements Iterator
{
    private LinkedEntry mExpectedEnd;
    final SafeIterableMap mIterable;
    /**
     * True until the first next call, and true again after the cursor steps back past the head;
     * while true, next and hasNext restart from the map's current head.
     */
    private boolean mStateChanged;
    
    public AscendingIterator(final SafeIterableMap mIterable) {
        this.mIterable = mIterable;
        this.mExpectedEnd = null;
        this.mStateChanged = true;
    }
    
    @Override
    public final Map.Entry next() {
        LinkedEntry linkedEntry;
        if (this.mStateChanged) {
            this.mStateChanged = false;
            linkedEntry = this.mIterable.head;
        }
        else {
            final LinkedEntry mExpectedEnd = this.mExpectedEnd;
            linkedEntry = ((mExpectedEnd != null) ? mExpectedEnd.next : null);
        }
        // Stores the returned entry as the cursor; once the end is passed this is null.
        return this.mExpectedEnd = linkedEntry;
    }
    
    @Override
    public final void supportRemove(final LinkedEntry expectedEnd) {
        if (expectedEnd == this.mExpectedEnd) {
            // Removing the entry under the cursor moves the cursor to its predecessor, so the next
            // call yields the successor; with no predecessor, the flag makes iteration restart at
            // the head.
            this.mStateChanged = ((this.mExpectedEnd = this.mExpectedEnd.prev) == null);
        }
    }
    
    @Override
    public final boolean hasNext() {
        if (this.mStateChanged) {
            return this.mIterable.head != null;
        }
        final LinkedEntry mExpectedEnd = this.mExpectedEnd;
        return mExpectedEnd != null && mExpectedEnd.next != null;
    }
}
