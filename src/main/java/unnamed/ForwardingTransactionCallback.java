package unnamed;

public final class ForwardingTransactionCallback extends EditorUtils {
   final AccountsFlow delegate;

   public ForwardingTransactionCallback(AccountsFlow delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void onUpdate(Event event) {
      // Each event goes to the delegate, and its return value is discarded.
      this.delegate.execute(event);
   }
}
