/*
 * On failure, decrements the shared pending counter in Converter first, then hands the status to
 * the wrapped PendingCallback.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class CountingFailureCallback extends StatusCallback {
    final PendingCallback future;

    public CountingFailureCallback(PendingCallback pendingCallback) {
        super();
        future = pendingCallback;
    }

    @Override
    public final void onFailure(Status status) {
        Converter.pendingCount.decrementAndGet();
        future.deliverStatus(status);
    }
}
