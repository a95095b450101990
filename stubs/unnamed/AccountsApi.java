// Stand-in for the Google accounts API of Play services: lists the device's Google accounts,
// which here are the accounts of type "com.google" that AccountManager holds (none unless some
// were added).
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.RemoteException;

public final class AccountsApi {
    public Account[] getAccountsClient(Context context) throws RemoteException, AuthRemoteException, AuthException {
        return AccountManager.get(context).getAccountsByType("com.google");
    }
}
