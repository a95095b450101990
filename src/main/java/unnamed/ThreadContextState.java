/*
 * Holds parallel arrays sized at construction. elements[i] is paired with values[i], which
 * restoreThreadState passes back to that element's b call.
 */
package unnamed;

public final class ThreadContextState {

  public int count;
  public final CoroutineContext context;
  public final Object[]           values;
  public final ThreadContextElement[]            elements;

  public ThreadContextState(CoroutineContext context, int size) {
    this.context = context;
    values   = new Object[size];
    elements = new ThreadContextElement[size];
  }
}
