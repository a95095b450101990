/*
 * Auth API client whose factory and API spec are created once in static state and shared by every
 * instance; each instance passes them, with the default version and options, to SettingsStore.
 */
package unnamed;

import android.content.Context;

public final class GoogleAuthApi extends SettingsStore implements ApiInterface {
    private static final ResourceUtils clientFactory;
    private static final RuleEvaluationStateRepository apiSpec;

    static {
        clientFactory = new AangClientFactory();
        apiSpec = new RuleEvaluationStateRepository("GoogleAuth.API", GoogleAuthApi.clientFactory);
    }

    public GoogleAuthApi(final Context context) {
        super(context, GoogleAuthApi.apiSpec, ApiVersion.DEFAULT, ApiOptions.DEFAULT);
    }
}
