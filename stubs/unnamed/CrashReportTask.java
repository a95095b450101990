package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

// Stand-in for Firebase crash reporting's upload task: the report stays on the device, written to
// android.util.Log with its number and the reporting package.
public final class CrashReportTask implements Runnable {
    private final Context context;
    private final String tag;
    private final Throwable throwable;
    private final AtomicInteger reportCount;

    public CrashReportTask(Context context, String tag, Throwable throwable, AtomicInteger reportCount) {
        this.context = context;
        this.tag = tag;
        this.throwable = throwable;
        this.reportCount = reportCount;
    }

    @Override
    public void run() {
        Log.e(tag, "crash report " + reportCount.incrementAndGet() + " from " + context.getPackageName()
                + " kept on the device", throwable);
    }
}
