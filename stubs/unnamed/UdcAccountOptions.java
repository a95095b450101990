// Stand-in for the UDC (account settings) client options naming the account.
package unnamed;

import android.accounts.Account;

public final class UdcAccountOptions {
    public final Account account;

    public UdcAccountOptions(Account account) {
        this.account = account;
    }
}
