package unnamed;

import android.content.Context;
import android.os.SystemClock;

/**
 * Runs one prerequisite check and pairs its outcome with the elapsed time in milliseconds.
 */
final class TimedPrerequisiteCheck extends gzm implements TransactionFunction {
    int state;
    final PrerequisiteResolverEngine resolver;
    final Context context;
    final Prerequisite prerequisite;
    long startTimeMillis;

    public TimedPrerequisiteCheck(PrerequisiteResolverEngine resolver, Context context, Prerequisite prerequisite, gyv continuation) {
        super(2, continuation);
        this.resolver = resolver;
        this.context = context;
        this.prerequisite = prerequisite;
    }

    @Override
    public final Object a(Object arg1, Object arg2) {
        TimedPrerequisiteCheck timedPrerequisiteCheck = (TimedPrerequisiteCheck) c((hej) arg1, (gyv) arg2);
        gxk unit = gxk.a;
        return timedPrerequisiteCheck.b(unit);
    }

    @Override
    public final Object b(Object obj) {
        gzc suspended = gzc.COROUTINE_SUSPENDED;
        long startTime;
        boolean eligible;
        // A nonzero state means this is a resume after suspension. Locals do not survive that, so
        // the start time comes back from the field.
        if (this.state != 0) {
            startTime = this.startTimeMillis;
            DurationUtils.w(obj);
            eligible = ((Boolean) obj).booleanValue();
        } else {
            DurationUtils.w(obj);
            PrerequisiteResolverEngine prerequisiteResolverEngine = this.resolver;
            Context context = this.context;
            Prerequisite prerequisite = this.prerequisite;
            // elapsedRealtime does not move with wall-clock changes, so the measured latency
            // cannot go negative.
            startTime = SystemClock.elapsedRealtime();
            this.startTimeMillis = startTime;
            // Saved before the call that may suspend, so a resumed run measures from the original
            // start.
            this.state = 1;
            Object checkResult = prerequisiteResolverEngine.checkPrerequisite(context, prerequisite, this);
            if (checkResult == suspended) {
                return suspended;
            }
            eligible = ((Boolean) checkResult).booleanValue();
        }
        // Elapsed time includes any time spent suspended.
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        Prerequisite prerequisite = this.prerequisite;
        PrerequisiteResult prerequisiteResult = new PrerequisiteResult(prerequisite, eligible, elapsed);

        return prerequisiteResult;
    }

    @Override
    public final gyv c(Object value, gyv continuation) {
        // A fresh instance per invocation keeps concurrent checks from sharing state.
        TimedPrerequisiteCheck check = new TimedPrerequisiteCheck(this.resolver, this.context, this.prerequisite, continuation);

        return check;
    }
}
