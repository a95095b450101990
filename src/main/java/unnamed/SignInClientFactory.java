/*
 * Creates the sign-in service client for the sign-in API, and returns an empty list from
 * getScopes.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.Collections;
import java.util.List;

final class SignInClientFactory extends ClientBuilderApi {
    @Override
    public final ApiClient buildClient(
            Context context,
            Looper looper,
            ClientSettings clientSettings,
            Object optionsObject,
            ConnectionCallbacks connectionCallbacks,
            ConnectionFailedListener connectionFailedListener) {
        // The options object must be GoogleSignInOptions or null; any other type throws
        // ClassCastException before the client is built.
        GoogleSignInOptions options = (GoogleSignInOptions) optionsObject;
        return new SignInServiceClient(
                context,
                looper,
                clientSettings,
                options,
                connectionCallbacks,
                connectionFailedListener
        );
    }

    @Override
    public final List getScopes() {
        // Collections.emptyList is immutable, so callers cannot add scopes to the returned list.
        return Collections.emptyList();
    }

    public SignInClientFactory() {
    }
}
