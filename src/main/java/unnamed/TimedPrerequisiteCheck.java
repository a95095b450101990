/*
 * Coroutine that checks one prerequisite through the engine's checkPrerequisite and times it,
 * returning a PrerequisiteResult with the prerequisite, whether it was met and the elapsed
 * milliseconds. PrerequisiteCheckContinuation launches one of these per prerequisite with async,
 * so the checks run concurrently and each carries its own timing.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

final class TimedPrerequisiteCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    int state;
    final PrerequisiteResolverEngine resolver;
    final Context context;
    final Prerequisite prerequisite;
    /**
     * elapsedRealtime taken just before the check; kept in a field so a call resumed after
     * suspension measures from the same point.
     */
    long startTimeMillis;

    public TimedPrerequisiteCheck(PrerequisiteResolverEngine resolver, Context context, Prerequisite prerequisite, Continuation continuation) {
        super(2, continuation);
        this.resolver = resolver;
        this.context = context;
        this.prerequisite = prerequisite;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        TimedPrerequisiteCheck timedPrerequisiteCheck = (TimedPrerequisiteCheck) create((CoroutineScope) arg1, (Continuation) arg2);
        Unit unit = Unit.INSTANCE;
        return timedPrerequisiteCheck.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        long startTime;
        boolean eligible;
        // Any nonzero state is the resumed path, where obj is the Boolean result of
        // checkPrerequisite.
        if (this.state != 0) {
            startTime = this.startTimeMillis;
            ResultKt.throwOnFailure(obj);
            eligible = ((Boolean) obj).booleanValue();
        } else {
            ResultKt.throwOnFailure(obj);
            PrerequisiteResolverEngine prerequisiteResolverEngine = this.resolver;
            Context context = this.context;
            Prerequisite prerequisite = this.prerequisite;
            startTime = SystemClock.elapsedRealtime();
            this.startTimeMillis = startTime;
            // State 1 is set before the call so a suspended check resumes in the branch that reads
            // startTimeMillis.
            this.state = 1;
            Object checkResult = prerequisiteResolverEngine.checkPrerequisite(context, prerequisite, this);
            if (checkResult == suspended) {
                return suspended;
            }
            eligible = ((Boolean) checkResult).booleanValue();
        }
        // Elapsed time uses the monotonic clock; for example start 1000 and end 1250 give 250 ms.
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        Prerequisite prerequisite = this.prerequisite;
        PrerequisiteResult prerequisiteResult = new PrerequisiteResult(prerequisite, eligible, elapsed);

        return prerequisiteResult;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is unused; the copy starts at state 0 with the same engine, context
        // and prerequisite.
        TimedPrerequisiteCheck check = new TimedPrerequisiteCheck(this.resolver, this.context, this.prerequisite, continuation);

        return check;
    }
}
