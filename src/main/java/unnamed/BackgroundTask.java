package unnamed;

import android.os.Bundle;

import com.google.android.apps.turbo.adaptiveplatform.feature.shutdownmode.ShutdownModeReceiver;
import com.google.android.apps.turbo.adaptiveplatform.provider.ThermalProvider;
import com.google.android.apps.turbo.flagtransmitter.SystemPhenotypeWorker;

import java.util.Objects;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Suspend block shared by several callers; {@code kind} selects the body that runs on {@code target}. */
public final class BackgroundTask extends SuspendLambda implements Function2<Object, Object, Object> {
    final Object target;
    private final int kind;

    public BackgroundTask(ShutdownModeReceiver shutdownModeReceiver, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = shutdownModeReceiver;
    }

    public BackgroundTask(ThermalProvider thermalProvider, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = thermalProvider;
    }

    public BackgroundTask(ThermalProvider thermalProvider, Continuation continuation, int kind, byte[] marker) {
        super(2, continuation);
        this.kind = kind;
        this.target = thermalProvider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Continuation continuation = create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                return ((BackgroundTask) continuation).invokeSuspend(unit);
            case 2:
                Continuation continuation3 = create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                return ((BackgroundTask) continuation3).invokeSuspend(unit3);
            case 3:
                Continuation continuation4 = create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit4 = Unit.INSTANCE;
                return ((BackgroundTask) continuation4).invokeSuspend(unit4);
            default:
                Continuation continuation5 = create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit5 = Unit.INSTANCE;
                return ((BackgroundTask) continuation5).invokeSuspend(unit5);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new BackgroundTask((ShutdownModeReceiver) this.target, continuation, 0);
            case 2:
                return new BackgroundTask((ThermalProvider) this.target, continuation, 2);
            case 3:
                return new BackgroundTask((ThermalProvider) this.target, continuation, 3, null);
            default:
                throw new IllegalStateException("BackgroundTask kind " + kind + " is not in the build");
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CollectionUtils.throwOnFailure(obj);
                ShutdownModeStateManager batchState2 = ((ShutdownModeReceiver) this.target).modeManager;
                if (batchState2 == null) {
                    IntrinsicsKt.throwUninitialized("shutdownModeStateManager");
                    batchState2 = null;
                }
                batchState2.setState(0L);
                return Unit.INSTANCE;
            case 2:
                CollectionUtils.throwOnFailure(obj);
                ThermalRepositoryImpl thermalRepositoryImpl = ((ThermalProvider) this.target).thermalTierHistoryDao;
                if (thermalRepositoryImpl == null) {
                    IntrinsicsKt.throwUninitialized("thermalTierHistoryDao");
                    thermalRepositoryImpl = null;
                }
                SqlQuery acquire = SqlQuery.acquire("SELECT * FROM ThermalTierHistory ORDER BY startTimestamp", 0);
                return ((ThermalTierHistoryDaoImpl) thermalRepositoryImpl).database.query(acquire);
            case 3:
                CollectionUtils.throwOnFailure(obj);
                Database2 database2 = ((ThermalProvider) this.target).thermalEventHistoryDao;
                if (database2 == null) {
                    IntrinsicsKt.throwUninitialized("thermalEventHistoryDao");
                    database2 = null;
                }
                SqlQuery acquire2 = SqlQuery.acquire("SELECT * FROM ThermalEventHistory ORDER BY timestamp", 0);
                return ((ThermalEventHistoryDaoImpl) database2).database.query(acquire2);
            default:
                throw new IllegalStateException("BackgroundTask kind " + kind + " is not in the build");
        }
    }
}
