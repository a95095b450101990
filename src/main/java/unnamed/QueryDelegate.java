package unnamed;

public final class QueryDelegate extends BatterySaverUtils
{
   final DatabaseFunction function;

   public QueryDelegate(DatabaseFunction f)
   {
      this.function = f;
   }

   /**
    * Passes the event to function and discards whatever it returns.
    */
   @Override
   public final void onAction(Event event)
   {
      function.apply(event);
   }
}
