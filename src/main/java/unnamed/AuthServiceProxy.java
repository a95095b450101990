/*
 * Wraps an IBinder as a BinderProxy for the auth service, passing that interface's descriptor
 * string to the base class.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class AuthServiceProxy extends BinderProxy implements IInterface {
	public AuthServiceProxy(IBinder iBinder) {
		super(iBinder,
				"com.google.android.gms.auth.api.internal.IAuthService");
	}
}
