/*
 * Passes each status received in onResult straight to the wrapped ResultHolder as its result, with
 * no filtering or conversion.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

final class ResultForwarder2 extends StatusCallback {
    final ResultHolder callback;

    public ResultForwarder2(ResultHolder resultHolder) {
        super();
        callback = resultHolder;
    }

    @Override
    public final void onResult(Status status) {
        callback.setResult(status);
    }
}
