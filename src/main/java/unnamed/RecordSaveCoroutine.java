/*
 * Coroutine body that saves one mode change as a database row and then prunes old rows. kind picks
 * the DAO and record type to match ModeStateLogger's mode: 0 writes DndEvents through
 * BatteryEventDao, 1 writes AirplaneEvent through AirplaneEventDao, and any other value writes
 * ScreenEvent through ScreenEventDao. invoke builds a fresh copy bound to the given continuation
 * via create and runs invokeSuspend on it. The body has no suspension point, so it finishes in
 * that one call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

final class RecordSaveCoroutine  extends SuspendLambda implements Function2<Object, Object, Object> {
    private final int kind;

    /**
     * The owning ModeStateLogger, typed Object; its writer is read when the body runs, not
     * captured here.
     */
    final Object logger;

    final long setTime;

    final boolean newStatus;

    final long eventTime;

    public RecordSaveCoroutine(ModeStateLogger modeStateLogger, long setTime, boolean newStatus, long eventTime, Continuation completion, int kind) {
        // Arity 2 matches the Function2 of scope and continuation that launch invokes.
        super(2, completion);

        this.kind = kind;
        this.logger = modeStateLogger;
        this.setTime = setTime;
        this.newStatus = newStatus;
        this.eventTime = eventTime;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation invokeSuspend;

        switch (this.kind) {
            case 0:
                // create returns a new instance with the same fields and kind, so each launch runs
                // on its own copy.
                invokeSuspend = create((CoroutineScope) obj, (Continuation) obj2);
                return ((RecordSaveCoroutine) invokeSuspend).invokeSuspend(Unit.INSTANCE);

            case 1:
                invokeSuspend = create((CoroutineScope) obj, (Continuation) obj2);
                return ((RecordSaveCoroutine) invokeSuspend).invokeSuspend(Unit.INSTANCE);
            default:
                invokeSuspend = create((CoroutineScope) obj, (Continuation) obj2);
                return ((RecordSaveCoroutine) invokeSuspend).invokeSuspend(Unit.INSTANCE);
        }

    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new RecordSaveCoroutine((ModeStateLogger) this.logger, this.setTime, this.newStatus, this.eventTime, continuation, 0);
            case 1:
                return new RecordSaveCoroutine((ModeStateLogger) this.logger, this.setTime, this.newStatus, this.eventTime, continuation, 1, (byte[]) null);
            default:
                return new RecordSaveCoroutine((ModeStateLogger) this.logger, this.setTime, this.newStatus, this.eventTime, continuation, 2, (char[]) null);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;

        switch (this.kind) {
            case 0:
                CollectionUtils.throwOnFailure(obj);

                // Status is stored as 1 or 0, and eventTime is narrowed to int. Example: setTime
                // 5000, newStatus true and eventTime 120 give DndEvents(5000, 1, 120).
                DndEvents dndEvents = new DndEvents(this.setTime, this.newStatus ? 1 : 0, (int) this.eventTime);
                // The insert runs before rows older than BatteryEventPrefs.retentionCutoff() are
                // deleted, so each save also trims the table.
                Object writer = ((ModeStateLogger) this.logger).writer;

                ((BatteryEventDao) writer).insert(dndEvents);

                ((BatteryEventDao) writer).deleteEventsBefore(BatteryEventPrefs.retentionCutoff());

                return Unit.INSTANCE;

            case 1:
                CollectionUtils.throwOnFailure(obj);

                AirplaneEvent airplaneEvent = new AirplaneEvent(this.setTime, this.newStatus ? 1 : 0, (int) this.eventTime);
                Object baseWriter = ((ModeStateLogger) this.logger).writer;

                ((AirplaneEventDao) baseWriter).insert(airplaneEvent);

                ((AirplaneEventDao) baseWriter).deleteEventsBefore(BatteryEventPrefs.retentionCutoff());
                obj2 = Unit.INSTANCE;
                return obj2;
            default:
                CollectionUtils.throwOnFailure(obj);

                // Screen rows are pruned through deleteOlderThan, the ScreenEventDao counterpart
                // of deleteEventsBefore.
                ScreenEvent screenEvent1 = new ScreenEvent(this.setTime, this.newStatus ? 1 : 0, (int) this.eventTime);
                Object baseWriter1 = ((ModeStateLogger) this.logger).writer;

                ((ScreenEventDao) baseWriter1).insert(screenEvent1);
                ((ScreenEventDao) baseWriter1).deleteOlderThan(BatteryEventPrefs.retentionCutoff());
                obj2 = Unit.INSTANCE;
                return obj2;
        }
    }

    /**
     * The byte[] and char[] overloads do the same as the first; the unused marker only gives each
     * kind's call site a distinct signature.
     */
    public RecordSaveCoroutine(ModeStateLogger modeStateLogger, long setTime, boolean newStatus, long eventTime, Continuation completion, int kind, byte[] marker) {
        super(2, completion);

        this.kind = kind;
        this.logger = modeStateLogger;
        this.setTime = setTime;
        this.newStatus = newStatus;
        this.eventTime = eventTime;
    }

    public RecordSaveCoroutine(ModeStateLogger modeStateLogger, long setTime, boolean newStatus, long eventTime, Continuation completion, int kind, char[] marker) {
        super(2, completion);

        this.kind = kind;
        this.logger = modeStateLogger;
        this.setTime = setTime;
        this.newStatus = newStatus;
        this.eventTime = eventTime;
    }

}
