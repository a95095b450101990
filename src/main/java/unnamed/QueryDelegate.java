/*
 * Adapts a Kotlin Function1 to BatterySaverUtils: onAction passes each event to the function and
 * drops its result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class QueryDelegate extends BatterySaverUtils
{
   final Function1 function;

   public QueryDelegate(Function1 f)
   {
      this.function = f;
   }

   @Override
   public final void onAction(Event event)
   {
      function.invoke(event);
   }
}
