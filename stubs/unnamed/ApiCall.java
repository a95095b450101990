// Stand-in for GMS's API call (BaseImplementation.ApiMethodImpl): a pending result for one API.
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

public abstract class ApiCall extends BasePendingResult {
    public final Api api;
    public final ClientKey clientKey;

    protected ApiCall(Api api, BaseApiClient client) {
        super(client);
        this.api = api;
        this.clientKey = api.clientKey;
    }

    @Override
    public abstract Object createFailedResult(String reason);
}
