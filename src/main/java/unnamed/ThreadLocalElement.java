/*
 * Coroutine context element that binds one ThreadLocal to a fixed value. a stores the value into
 * the thread local and returns what was there, and b puts a given old value back. Together the
 * pair saves and restores the thread's value around a coroutine. Its key wraps the ThreadLocal, so
 * lookups by key match any element built over the same ThreadLocal.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ThreadLocalElement implements ThreadContextElement {
  private final Object value;

  private final ThreadLocal threadLocal;

  private final CoroutineKey key;

  @Override
  public String toString() {
    return "ThreadLocal(value=" + this.value + ", threadLocal = " + this.threadLocal + ")";
  }

  public ThreadLocalElement(Object value, ThreadLocal threadLocal) {
    this.value = value;
    this.threadLocal = threadLocal;
    this.key = new ThreadLocalKey(this.threadLocal);
  }

  @Override
  public final Object a(CoroutineContext context) {
    ThreadLocal localValue = this.threadLocal;
    Object valueCopy = this.value;
    // The previous value is read before it is overwritten, because it is the state later passed to
    // b.
    Object  old = localValue.get();
    localValue.set(valueCopy);
    return old;
  }

  @Override
  public final void b(CoroutineContext context, Object oldState) {
    this.threadLocal.set(oldState);
  }

  @Override
  public final CoroutineContext plus(CoroutineContext context) {
    return (CoroutineContext)CoroutineContext.Element.DefaultImpls.plus(this, context);
  }

  @Override
  public final <R> R fold(R initial, Function2<? super R, ? super ContextElement, ? extends R> operation) {
    return (R)CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
  }

  @Override
  public final <E extends ContextElement> E get(CoroutineKey<E> key) {
    CoroutineKey localValue = key;
    // Returns this element when Intrinsics.c accepts the two keys, otherwise null.
    return (E)(Intrinsics.c(this.key, localValue) ?  this : null);
  }

  @Override
  public final CoroutineKey<?> getKey() {
    return this.key;
  }

  @Override
  public final CoroutineContext minusKey(CoroutineKey<?> key) {
    CoroutineKey localValue = key;
    // Removing its own key yields EmptyCoroutineContext.a; any other key leaves this element as
    // the context.
    return (CoroutineContext)(Intrinsics.c(this.key, localValue) ? EmptyCoroutineContext.a : (CoroutineContext)this);
  }
}
