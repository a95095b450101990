/*
 * Holds continuation state for GoogleAccountsProvider.getAccountsInternal. On resume,
 * invokeSuspend stores the value in result, sets the top bit of label while leaving its lower bits
 * as they were, and re-enters getAccountsInternal with this same object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class AccountSuspendImpl extends ContinuationImpl {
    Object result;
    int label;
    final GoogleAccountsProvider this$0;

    public AccountSuspendImpl(GoogleAccountsProvider googleAccountsProvider, Continuation continuation) {
        super(continuation);
        this.this$0 = googleAccountsProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.this$0.getAccountsInternal(this);
    }
}
