// Stand-in for federated compute's result-handling service base: the bound service federated
// compute hands a finished local computation's result to. Bound in the same process, its binder
// passes each result (request, examples, callback) to handleRequest.
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.List;

public abstract class ComputationResultServiceBase extends Service {
    /** The binder a bound client uses to deliver a result. */
    public final class ResultBinder extends Binder {
        public void deliverResult(DataRequest request, List examples, ComputationResultCallback callback) {
            handleRequest(request, examples, callback);
        }
    }

    private final ResultBinder binder = new ResultBinder();

    public abstract void handleRequest(DataRequest request, List examples, ComputationResultCallback callback);

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
