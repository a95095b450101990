package unnamed;

import android.content.Context;

/**
 * What GoogleAccountsCache needs to list the device's Google accounts: the accounts API, as a
 * supplier, and the context to ask it with. The DI graph builds it from the application context.
 */
public final class ServiceConnector {
    public final ConfigProvider<AccountsApi> provider;
    public final Context context;

    public ServiceConnector(Context context) {
        this.context = context;
        this.provider = new ConfigProviderImpl<>(new AccountsApi());
    }
}
