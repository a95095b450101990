/*
 * Sets up the logger-sampling API client: a static API descriptor is built once from a fixed name
 * and a ClearcutServiceFactory, then passed to the SettingsStore superclass with default version
 * and options.
 */
package unnamed;

import android.content.Context;

public final class ClearcutSamplingClient extends SettingsStore {
    private static final RuleEvaluationStateRepository API;
    private static final ResourceUtils clientFactory = new ClearcutServiceFactory();

    public ClearcutSamplingClient(Context context) {
        super(context, API, ApiVersion.DEFAULT, ApiOptions.DEFAULT);
    }

    static {
        // The static block runs before any constructor, so API is set by the time super receives
        // it.
        RuleEvaluationStateRepository infoBar = new RuleEvaluationStateRepository("ClearcutLoggerSampling.API", clientFactory);
        API = infoBar;
    }
}
