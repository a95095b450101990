/*
 * Memoizes one Function1 per Class in a shared WeakHashMap, built by ClassAdapterFactory.b on
 * first request. Lookups take the read lock. A miss switches to the write lock, checks again and
 * stores the built entry, so concurrent misses for the same class build it once.
 */
package unnamed;

import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import kotlin.jvm.functions.Function1;

final class ReflectionCache extends ClassValueBase {
  public static final ReflectionCache INSTANCE;
  private static final ReentrantReadWriteLock lock;
  /**
   * Weak keys let entries go away once their Class is no longer reachable.
   */
  private static final WeakHashMap cache;

  @Override
  public final Function1 a(Class type) {
    ReentrantReadWriteLock cacheLock = ReflectionCache.lock;
    WeakHashMap cache = ReflectionCache.cache;
    ReentrantReadWriteLock.ReadLock readLock;

    readLock = cacheLock.readLock();
    readLock.lock();

    Function1 cacheItem;
    try {
      cacheItem = (Function1)cache.get(type);
    } finally {
      readLock.unlock();
    }

    // A read lock cannot be upgraded to the write lock, so any read holds this thread already has
    // are counted and released first. If the thread already holds the write lock, the count stays
    // 0, since that lock can be reentered.
    if (cacheItem == null) {
      readLock = cacheLock.readLock();
      int readLockCount = 0;
      if (cacheLock.getWriteHoldCount() == 0) {
        int lockCount = cacheLock.getReadHoldCount();
        readLockCount = lockCount;
      }

      // release this thread's read holds before taking the write lock; they are restored afterwards
      for(int i = 0; i < readLockCount; ++i) {
        readLock.unlock();
      }

      ReentrantReadWriteLock.WriteLock writeLock = cacheLock.writeLock();
      writeLock.lock();

      try {
        // Another thread may have filled the entry between dropping the read lock and getting the
        // write lock.
        Function1 writeCacheItem = (Function1)cache.get(type);
        if (writeCacheItem != null) {
          return writeCacheItem;
        }
        cacheItem = ClassAdapterFactory.b(type);
        cache.put(type, cacheItem);
        return cacheItem;
      } finally {
        // Reacquiring the read holds before releasing the write lock returns the thread to the
        // lock state it had on entry.
        for(int i = 0; i < readLockCount; ++i) {
          readLock.lock();
        }

        writeLock.unlock();
      }
    }

    return cacheItem;
  }

  public ReflectionCache() {}

  static {
    ReflectionCache ref = new ReflectionCache();
    INSTANCE = ref;
    lock = new ReentrantReadWriteLock();
    cache = new WeakHashMap();
  }

}
