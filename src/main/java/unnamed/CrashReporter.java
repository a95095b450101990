/*
 * Forwards a reported throwable to the Firebase crash library. It does so only after
 * AppInitializer has set the initialized flag and while the telemetry config reports enabled; in
 * every other case it returns quietly.
 */
package unnamed;

import com.google.firebase.crash.FirebaseCrash;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CrashReporter {
    public static final AtomicBoolean initialized = new AtomicBoolean();

    public static void reportCrash(Throwable crashThrowable) {
        if (!initialized.get()) {
            return;
        }
        if (!Telemetry.get().getConfig().isEnabled()) {
            return;
        }

        Telemetry.get();
        FirebaseCrash firebaseCrash = FirebaseCrash.a();

        // A null throwable is checked only after the crash instance has been fetched, and it ends
        // the call with nothing submitted.
        if (crashThrowable == null) {
            return;
        }

        if (firebaseCrash.c()) {
            return;
        }

        firebaseCrash.e();

        firebaseCrash.b.submit(new CrashReportTask(firebaseCrash.a, firebaseCrash.c, crashThrowable, firebaseCrash.d));
    }
}
