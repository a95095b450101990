// Stand-in for the consent library's Clearcut logger: events are written to the local log
// (android.util.Log), not sent.
package unnamed;

import android.accounts.Account;
import android.util.Log;

public final class ConsentLogger {
    private final String account;

    public ConsentLogger(Account account) {
        this.account = account == null ? "anonymous" : account.type;
    }

    public void log(int eventCode, ConsentLogEvent event) {
        Log.i("ConsentLogger", "event " + eventCode + " (" + account + "): " + event);
    }
}
