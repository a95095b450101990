// Stand-in for GMS's ClientSettings: account, scopes and the per-API settings of a client.
package unnamed;

import android.accounts.Account;

import java.util.Map;
import java.util.Set;

public final class ClientSettings {
    public final Account account;
    public final Set scopes;
    public final Map optionalApis;
    public final String clientPackageName;
    public final String clientClassName;
    public final DefaultOptions signInOptions;

    public ClientSettings(Account account, Set scopes, Map optionalApis, String clientPackageName,
            String clientClassName, DefaultOptions signInOptions) {
        this.account = account;
        this.scopes = scopes;
        this.optionalApis = optionalApis;
        this.clientPackageName = clientPackageName;
        this.clientClassName = clientClassName;
        this.signInOptions = signInOptions;
    }
}
