// Stand-in for the consent library's logger factory: one local logger per account (or none).
package unnamed;

import android.accounts.Account;
import android.content.Context;

public final class ConsentLoggerFactory {
    final Context context;

    public ConsentLoggerFactory(Context context) {
        this.context = context;
    }

    public ConsentLogger create(Account account) {
        return new ConsentLogger(account);
    }
}
