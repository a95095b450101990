/*
 * Adapts a Kotlin one-argument function to the EditorUtils onUpdate hook, handing each event to it
 * unchanged and dropping its result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ForwardingTransactionCallback extends EditorUtils {
   final Function1 delegate;

   public ForwardingTransactionCallback(Function1 delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void onUpdate(Event event) {
      this.delegate.invoke(event);
   }
}
