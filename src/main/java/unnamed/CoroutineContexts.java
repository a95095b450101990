/*
 * Saves and restores per-thread state for the elements of a coroutine context. enterThreadState
 * turns a context into a state object: the NO_THREAD_ELEMENTS marker, a ThreadContextState filled
 * by folding the context, or whatever one element's a call returns. restoreThreadState must later
 * get the same context and that returned object so it can undo the change. The three fold
 * operations are shared constants created once.
 */
package unnamed;

public final class CoroutineContexts {

  private static final  Function2           countOperation  = new ContextOperation(6);
  private static final  Function2           findOperation   = new ContextOperation(7);
  private static final  Function2           updateOperation = new ContextOperation(8);
  /**
   * Marker for a context with zero counted elements. restoreThreadState checks for it by
   * reference.
   */
  public static final Marker NO_THREAD_ELEMENTS = new Marker("NO_THREAD_ELEMENTS");

  /**
   * Folds the context starting from 0 with countOperation. The getClass call throws if the fold
   * yields null.
   */
  public static final Object countThreadElements(CoroutineContext context) {
    Object count = context.fold(0, countOperation);
    count.getClass();
    return count;
  }

  /**
   * A null state is first replaced by the count. A count of 0 gives the marker. Any other Integer,
   * say 2, allocates a ThreadContextState with two slots and folds the context into it. A
   * non-Integer is taken as a single element, and its a result becomes the state.
   */
  public static final Object enterThreadState(CoroutineContext context, Object state) {
    Object state2 = state;

    if (state2 == null)
      state2 = countThreadElements(context);

    if (state2 == Integer.valueOf(0))
      state2 = NO_THREAD_ELEMENTS;
    else if (state2 instanceof Integer)
      state2 = context.fold(new ThreadContextState(context, ((Integer) state2).intValue()), updateOperation);
    else
      state2 = ((ThreadContextElement) state2).a(context);

    return state2;
  }

  public static final void restoreThreadState(CoroutineContext context, Object state) {
    if (state != NO_THREAD_ELEMENTS) {
      if (state instanceof ThreadContextState) {
        ThreadContextState state2 = (ThreadContextState) state;
        // Undoes the elements in descending index order, so with three elements it calls b for
        // indices 2, 1 and 0. With zero elements the index is -1 and the loop is skipped.
        int index = state2.elements.length - 1;
        if (index >= 0)
          while (true) {
            int next = index - 1;
            ThreadContextElement threadContextElement = state2.elements[index];
            threadContextElement.getClass();

            threadContextElement.b(context, state2.values[index]);
            if (next < 0)
              break;

            index = next;
          }
      } else {
        // Any other state came from a single element, so that element is found again by folding
        // with findOperation from null. It throws if none is found.
        Object threadContextElement = context.fold(null, findOperation);
        threadContextElement.getClass();

        ((ThreadContextElement) threadContextElement).b(context, state);
      }
    }
  }
}
