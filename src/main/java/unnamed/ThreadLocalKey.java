/*
 * Key that identifies a context entry by its ThreadLocal. equals compares the wrapped ThreadLocals
 * with Intrinsics.c, and hashCode uses the wrapped ThreadLocal's hash.
 */
package unnamed;

public final class ThreadLocalKey implements CoroutineKey {

  private final ThreadLocal threadLocal;

  public ThreadLocalKey(ThreadLocal threadLocal) {
    this.threadLocal = threadLocal;
  }

  @Override
  public boolean equals(Object object) {
    // The same instance returns true at once. Any object that is not a ThreadLocalKey, including
    // null, is unequal.
    if (this == object)
      return true;

    if (!(object instanceof ThreadLocalKey))
      return false;

    ThreadLocalKey key = (ThreadLocalKey)object;

    if (!Intrinsics.c(this.threadLocal, key.threadLocal))
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    return this.threadLocal.hashCode();
  }

  @Override
  public String toString() {
    return "ThreadLocalKey(threadLocal=" + this.threadLocal + ")";
  }
}
