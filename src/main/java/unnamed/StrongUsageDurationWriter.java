/*
 * Runnable with two modes chosen by kind. With kind 0 it treats the target as a Context and saves
 * the duration in the PowerUtils preferences under last_strong_usage_duration. With any other kind
 * it treats the target as an awn and passes its entry and the duration to holder.b.c.
 */
package unnamed;

import android.content.Context;

public final class StrongUsageDurationWriter implements Runnable {
    private final int kind;
    public final Object target;
    public final long duration;

    public StrongUsageDurationWriter(Object target, long duration, int kind) {
        this.kind = kind;
        this.target = target;
        this.duration = duration;
    }

    @Override
    public final void run() {
        // The target must match the kind; a wrong pairing fails with ClassCastException when run
        // executes.
        if (this.kind != 0) {
            long j = this.duration;
            awn holder = (awn) this.target;
            avr entry = holder.a;
            holder.b.c(entry, j);
            return;
        }
        // The preference is written with apply(), so the value reaches disk in the background
        // after run returns.
        PowerUtils.sharedPreferences((Context) this.target).edit().putLong("last_strong_usage_duration", this.duration).apply();
    }
}
