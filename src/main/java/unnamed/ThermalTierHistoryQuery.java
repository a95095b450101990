/*
 * Runs as a coroutine body that reads thermal tier history rows whose start timestamp lies between
 * startTime and endTime, ordered by start timestamp, through the DAO held by the thermal provider.
 * Each invoke copies the lambda with a new continuation and runs it straight through, with no
 * suspension point.
 */
package unnamed;

import com.google.android.apps.turbo.adaptiveplatform.provider.ThermalProvider;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ThermalTierHistoryQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    final ThermalProvider provider;
    final long startTime;
    final long endTime;

    public ThermalTierHistoryQuery(ThermalProvider provider, long startTime, long endTime, Continuation continuation) {
        super(2, continuation);
        this.provider = provider;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        Continuation created = create((CoroutineScope) firstArg, (Continuation) secondArg);
        Unit unit = Unit.INSTANCE;
        return ((ThermalTierHistoryQuery) created).invokeSuspend(unit);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ThermalTierHistoryQuery(provider, startTime, endTime, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CollectionUtils.throwOnFailure(obj);
        ThermalRepositoryImpl repository = provider.thermalTierHistoryDao;
        // The DAO is a late-initialized property, so running this before the provider sets it
        // throws UninitializedPropertyAccessException.
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("thermalTierHistoryDao");
            repository = null;
        }
        long j = startTime;
        long j2 = endTime;
        // BETWEEN includes both ends, so startTime 1000 and endTime 2000 match rows starting at
        // 1000 or 2000, while a start later than the end matches nothing.
        SqlQuery valueFetcher = SqlQuery.acquire("SELECT * FROM ThermalTierHistory WHERE startTimestamp BETWEEN ? AND ? ORDER BY startTimestamp", 2);
        // Parameters are numbered from 1 in placeholder order.
        valueFetcher.bindLong(1, j);
        valueFetcher.bindLong(2, j2);
        return ((ThermalTierHistoryDaoImpl) repository).database.query(valueFetcher);
    }
}
