/*
 * Bound, zero-argument reference to a RoomDatabase's onClosed step that shuts the database down in
 * order: cancel the Job of its coroutine scope, then close the connection manager's pool, then its
 * session handle when one exists. A scope without a Job throws IllegalStateException before
 * anything is closed.
 */
package unnamed;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

final class ConnectionClosedCallback extends FunctionReferenceImpl implements Function0 {
    public ConnectionClosedCallback(Object owner) {
        // Arity 0, and the owner becomes the bound receiver that invoke reads back from field b.
        super(0, owner, RoomDatabase.class, "onClosed", "onClosed()V", 0);
    }

    @Override
    public final Object invoke() {
        RoomDatabase database = (RoomDatabase) this.b;

        CoroutineScope coroutineScope = database.coroutineScope;

        // Throws Kotlin's uninitialized-property exception if the scope was never assigned, so the
        // null assignment after it is never reached.
        if (coroutineScope == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
            coroutineScope = null;
        }

        Job.Key jobKey = Job.Key;
        Job job = (Job) coroutineScope.getCoroutineContext().get(jobKey);

        if (job == null) {
            Objects.toString(coroutineScope);
            throw new IllegalStateException("Scope cannot be cancelled because it does not have a job: ".concat(String.valueOf(coroutineScope)));
        } else {
            job.cancel(null);
            NotificationHelper closeable = database.getComponent().notificationHelper;

            ConnectionManager connectionManager = database.connectionManager;

            if (connectionManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("connectionManager");
                connectionManager = null;
            }

            // Runs only after the job is cancelled; the session handle is optional and is skipped
            // when null.
            connectionManager.connectionPool.close();

            SessionHandle sessionHandle = connectionManager.sessionHandle;

            if (sessionHandle != null) {
                sessionHandle.close();
            }
        }
        return Unit.INSTANCE;
    }
}
