/*
 * Sign-in API client whose availability check runs once and caches its outcome in a static field
 * shared by all instances.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class GoogleSignInClient extends GoogleApiClientBase {
	public final synchronized int getAvailability() {
		// The class lock is held as well as the instance monitor, so calls on different instances
		// still check one at a time.
		synchronized (GoogleSignInClient.class) {
		// 1 means the availability has not been checked yet.
		if (GoogleSignInClient.availabilityState == 1) {
			Context context = this.context;

			ApiAvailability availability = ClientListeners.instance;
			int code = availability.isGooglePlayServicesAvailable(context, 12451000);

			// Code 0 gives state 4. A resolution intent or a fallback version of 0 gives 2.
			// Otherwise the state is 3, e.g. a nonzero code with no intent and a nonzero fallback
			// version.
			if (code == 0) {
				GoogleSignInClient.availabilityState = 4;
			} else if (availability.getErrorResolutionIntent(context, code, null) != null
					|| PackageHelper.getVersion(context, "com.google.android.gms.auth.api.fallback") == 0) {
				GoogleSignInClient.availabilityState = 2;
			} else {
				GoogleSignInClient.availabilityState = 3;
			}
		}

		return GoogleSignInClient.availabilityState;
		}
	}

	/**
	 * Starts at 1 and is never reset, so later calls return the cached state.
	 */
	static int availabilityState = 1;

	public GoogleSignInClient(Context context, GoogleSignInOptions options) {
		super(context, AuthApi.SIGN_IN_API, options, new ApiCallbacks(), null, null);
	}
}
