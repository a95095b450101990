// Stand-in for federated compute's result-handling callback: told once how the app handled a
// local computation's result.
package unnamed;

import com.google.android.gms.common.api.Status;

public interface ComputationResultCallback {
    void onResult(Status status);
}
