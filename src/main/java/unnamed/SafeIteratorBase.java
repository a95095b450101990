/*
 * Common base for SafeIterableMap iterators, which adjust their cursor when the given entry is
 * unlinked.
 */
package unnamed;

public abstract class SafeIteratorBase
{
    public abstract void supportRemove(final LinkedEntry p0);
}
