/*
 * Walks linked entries forward from a start entry to an end entry, both captured at creation, so
 * entries appended later are not visited; supportRemove adjusts both bounds when the map unlinks
 * an entry.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class DescendingIterator extends SafeIteratorBase implements Iterator
{
    LinkedEntry mExpectedEnd;
    LinkedEntry mStart;
    
    public DescendingIterator(final LinkedEntry mStart, final LinkedEntry mExpectedEnd) {
        this.mExpectedEnd = mExpectedEnd;
        this.mStart = mStart;
    }
    
    /**
     * Returns the cursor's successor, or null once the cursor reaches the end bound or the end is
     * cleared. Example: with A, B, C and end C, next returns A, B, C, and then hasNext is false.
     */
    private final LinkedEntry nextNode() {
        final LinkedEntry mStart = this.mStart;
        final LinkedEntry mExpectedEnd = this.mExpectedEnd;
        if (mStart != mExpectedEnd && mExpectedEnd != null) {
            return mStart.next;
        }
        return null;
    }
    
    @Override
    public final Map.Entry next() {
        final LinkedEntry mStart = this.mStart;
        this.mStart = this.nextNode();
        return mStart;
    }
    
    @Override
    public final void supportRemove(final LinkedEntry linkedEntry) {
        final LinkedEntry mExpectedEnd = this.mExpectedEnd;
        // Removing the only remaining entry, which is both cursor and end, empties the range.
        if (mExpectedEnd == linkedEntry && linkedEntry == this.mStart) {
            this.mExpectedEnd = null;
            this.mStart = null;
        }
        final LinkedEntry mExpectedEnd2 = this.mExpectedEnd;
        if (mExpectedEnd2 == linkedEntry) {
            // The end bound moves back one entry so the range stays inside the list.
            this.mExpectedEnd = mExpectedEnd2.prev;
        }
        if (this.mStart == linkedEntry) {
            // Advances past the removed cursor, using the end bound just updated.
            this.mStart = this.nextNode();
        }
    }
    
    @Override
    public final boolean hasNext() {
        return this.mStart != null;
    }
}
