/*
 * Forwards an error status to the wrapped PendingCallback. Unlike CountingFailureCallback, it
 * leaves the shared pending counter unchanged.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusErrorCallback extends StatusCallback {
    final PendingCallback future;

    public StatusErrorCallback(PendingCallback pendingCallback) {
        super();
        future = pendingCallback;
    }

    @Override
    public final void onError(Status status) {
        future.deliverStatus(status);
    }
}
