/*
 * Holds two arrays of the same constructor-given length, one of longs and one of booleans, along
 * with two separate reentrant locks and two volatile status booleans. It has no methods, so
 * callers do all locking themselves.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class LockedFlagTable
{
   // region Fields
   public final long[] timestamps;

   public final boolean[] flags;

   public final ReentrantLock timestampLock;

   public final ReentrantLock lock;

   public volatile boolean dirty;

   public volatile boolean closed;

   // endregion

   // region Constructor

   public LockedFlagTable(int size)
   {
      lock = new ReentrantLock();

      this.timestamps = new long[size];

      this.flags = new boolean[size];

      timestampLock = new ReentrantLock();
   }

   // endregion
}
