package com.google.firebase.crash;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.Telemetry;

// Stand-in for Firebase crash reporting's FirebaseCrash, under the short member names its caller
// (CrashReporter) uses: a() is the instance for the Telemetry app, c() tells whether reporting is
// off, e() readies the worker; fields a context, b worker, c log tag, d report count. Reports are
// not sent: CrashReportTask logs them.
public final class FirebaseCrash {
    private static FirebaseCrash instance;
    public final Context a;
    public ExecutorService b;
    public final String c = "FirebaseCrash";
    public final AtomicInteger d = new AtomicInteger();

    private FirebaseCrash(Context context) {
        a = context;
    }

    public static synchronized FirebaseCrash a() {
        if (instance == null) {
            instance = new FirebaseCrash(Telemetry.get().context);
        }
        return instance;
    }

    public boolean c() {
        return !Telemetry.get().getConfig().isEnabled();
    }

    public synchronized void e() {
        if (b == null) {
            b = Executors.newSingleThreadExecutor();
        }
    }
}
