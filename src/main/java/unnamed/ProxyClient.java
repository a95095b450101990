/*
 * Client for the auth service. It names the service action and interface descriptor, requires
 * version 12451000 and turns the bound IBinder into an AuthServiceProxy. Only null options are
 * accepted.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

public final class ProxyClient extends BaseGmsClient {
	private final Bundle extras;

	public ProxyClient(Context context, Looper looper, ClientSettings clientSettings, ProxyOptions options,
					   ProxyConnectionCallbacks connectionCallbacks, ProxyConnectionFailedListener connectionFailedListener) {
		super(context, looper, 16, clientSettings, connectionCallbacks,
				connectionFailedListener);

		// Options are not supported by this client.
		if (options != null) {
			throw null;
		}

		// Created once, so getExtras returns the same Bundle on every call.
		this.extras = new Bundle();
	}

	@Override
	public final boolean hasRequiredAccount() {
		ClientSettings settings = this.settings;
		Account account = settings.account;
		String name = account != null ? account.name : null;

		// Returns true only when the account name is non-empty, no options entry exists for
		// PROXY_API, and at least one scope is set. For example, a named account with an empty
		// scope set returns false.
		if (!TextUtils.isEmpty(name)) {
			Api api = ProxyApi.PROXY_API;
			OptionsEntry entry = (OptionsEntry) settings.apiOptions.get(api);

			if (entry != null) {
				throw null;
			}

			if (!settings.scopes.isEmpty()) {
				return true;
			}
		}

		return false;
	}

	@Override
	public final boolean requiresGooglePlayServices() {
		return true;
	}

	@Override
	protected final String getServiceAction() {
		return "com.google.android.gms.auth.service.START";
	}

	@Override
	protected final String getServiceDescriptor() {
		return "com.google.android.gms.auth.api.internal.IAuthService";
	}

	@Override
	protected final Bundle getExtras() {
		return this.extras;
	}

	@Override
	public final int getMinApkVersion() {
		return 12451000;
	}

	@Override
	protected final IInterface createServiceInterface(IBinder iBinder) {
		if (iBinder == null) {
			return null;
		}

		// queryLocalInterface yields a local object only when the service runs in this process.
		// That object is reused if it is an AuthServiceProxy; otherwise the binder gets a new
		// wrapper.
		IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.internal.IAuthService");
		return iInterface instanceof AuthServiceProxy ? (AuthServiceProxy) iInterface : new AuthServiceProxy(iBinder);
	}
}
