/*
 * Runs the database write behind ActionHandler.recordAction as a coroutine. It stores one
 * ThermalEventHistory row for the package and time, and hands the dao a cutoff of that time minus
 * the retention threshold inside one transaction. The body is a state machine on label: label 0
 * does the work, sets label 1 and may suspend in withTransaction, and a resume with label 1 only
 * checks for failure and finishes.
 */
package unnamed;

import com.google.android.apps.turbo.adaptiveplatform.db.TurboDatabase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

final class RecordActionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final ActionHandler owner;
    final long timeMillis;
    final String packageName;

    public RecordActionJob(
            ActionHandler owner,
            long timeMillis,
            String packageName,
            Continuation continuation
    ) {
        super(2, continuation);
        this.owner = owner;
        this.timeMillis = timeMillis;
        this.packageName = packageName;
    }

    @Override
    public final Object invoke(
            Object p1,
            Object p2
    ) {
        return ((RecordActionJob) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(
            Object obj,
            Continuation continuation
    ) {
        // create copies the captured values into a new job, so each run keeps its own label.
        return new RecordActionJob(owner, timeMillis, packageName, continuation);
    }

    @Override
    public final Object invokeSuspend(Object source) {
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        // A failure carried in on resume is rethrown here before anything else runs.
        CollectionUtils.throwOnFailure(source);
        if (label == 0) {
            ThermalEventHistoryDao topActionDao = TurboDatabase.Companion.getInstance(owner.context).topActivityDao();
            long j = timeMillis;
            ThermalEventHistory thermalHistoryItem = new ThermalEventHistory(j, packageName);
            // For example, a time of 10,000,000 with a threshold of 3,600,000 gives a cutoff of
            // 6,400,000.
            long j2 = j - AdaptiveThermalFlagsHolder.getThermalDataRetentionThreshold();

            // Set before suspending so that a resume skips to the end and the row is not inserted
            // twice.
            this.label = 1;
            if (DBUtil.withTransaction(((ThermalEventHistoryDaoImpl) topActionDao).database,
                    new WorkSpecUpdater(topActionDao, thermalHistoryItem, j2, 2), this)
                    == obj
            ) {
                return obj;
            }
        }
        return Unit.INSTANCE;
    }
}
