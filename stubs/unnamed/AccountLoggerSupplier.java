// Stand-in for the supplier of an account's consent logger.
package unnamed;

import android.accounts.Account;

import java.util.function.Supplier;

public final class AccountLoggerSupplier implements Supplier<ConsentLogger> {
    final ConsentLoggerFactory factory;
    final Account account;

    public AccountLoggerSupplier(ConsentLoggerFactory factory, Account account) {
        this.factory = factory;
        this.account = account;
    }

    @Override
    public ConsentLogger get() {
        return factory.create(account);
    }
}
