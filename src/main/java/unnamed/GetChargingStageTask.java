/*
 * Asks the connected battery service for the current charging stage and deadline, as a
 * TaskResolver run through submitTask. It writes a callback object that wraps the completer into a
 * request parcel and sends transaction code 2. The completer is passed to that callback and is not
 * completed in this method.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.apps.turbo.deadline.library.DeadlineUpdateJobService;
import com.google.android.apps.turbo.deadline.library.DeadlineUpdateJobService$1;

public final class GetChargingStageTask implements TaskResolver {
    private final AdapterServiceConnection connection;

    public GetChargingStageTask(AdapterServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public final Object run(TaskCompleter completer) {
        final AdapterServiceConnection connection = this.connection;
        final int withDefault = DeadlineUpdateJobService.ENABLED_STATE_DEFAULT;
        DeadlineUpdateJobService$1 callback = new DeadlineUpdateJobService$1(completer);

        // When the service is not connected, nothing is sent and the completer is left as it is.
        GoogleBatteryServiceProxy remote = connection.getRemote();
        if (remote != null) {
            try {
                // the calls below declare no RemoteException; this keeps the handler legal
                if (false) {
                    throw (RemoteException) null;
                }
                Parcel endPacket = remote.obtainData();
                // The callback travels inside the parcel so the remote side can answer through it.
                ParcelUtils.writeParcelable(endPacket, callback);
                // Any reply parcel is ignored here; results are meant to come back through the
                // callback.
                remote.transact(2, endPacket);
            } catch (RemoteException e) {
                Log.e("", "exception while getting stage and deadline", e);
                CrashReporter.reportCrash(e);
            }
        }

        // submitTask stores this label as the completer's result.
        return "getChargingStageAndDeadline";
    }
}
