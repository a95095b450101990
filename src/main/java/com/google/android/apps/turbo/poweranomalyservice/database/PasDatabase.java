/*
 * Keeps one process-wide PasDatabase, built lazily from the application context on first request
 * and released by closeInstance. Both methods lock on the class, so creation and closing cannot
 * interleave. Callers reach the seven DAOs through the abstract getters, which the concrete
 * subclass implements.
 */
package com.google.android.apps.turbo.poweranomalyservice.database;

import android.content.Context;

import unnamed.RoomDatabase;
import unnamed.ContextualEventReporter;
import unnamed.InsetsAndTimeUtils;
import unnamed.IssueCallback;
import unnamed.GoogleLogger;
import unnamed.OperationalState;
import unnamed.RateLimitedEventLogger;
import unnamed.RequestHeaders;
import unnamed.RoomDatabaseBuilder;
import unnamed.RuleEvaluationStateRepository;
import unnamed.StatsRecorder;

public abstract class PasDatabase extends RoomDatabase {
    // null until single instance is created, if needed.
    private static volatile PasDatabase instance = null;
    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/poweranomalyservice/database/PasDatabase");

    public static PasDatabase getInstance(Context context) {
        // The unlocked check is the fast path once the instance exists, and volatile makes a fully
        // built instance visible to it. The second check inside the lock stops two racing threads
        // from each building a database.
        if (instance == null) {
            synchronized (PasDatabase.class) {
                if (instance == null) {
                    // The application context is used so the long-lived singleton keeps no
                    // reference to the caller's own, shorter-lived context.
                    RoomDatabaseBuilder builder = InsetsAndTimeUtils.createDatabaseBuilder(
                            context.getApplicationContext(), PasDatabase.class, "power_anomaly_service.db");
                    // If the stored schema version does not match and no migration path exists,
                    // the builder drops and recreates the tables instead of failing to open, so
                    // stored rows are lost.
                    builder.fallbackToDestructiveMigration();
                    instance = (PasDatabase) builder.build();
                }
            }
        }
        return instance;
    }

    public static void closeInstance() {
        // Closes only an open instance, then clears the reference so the next getInstance call
        // builds a fresh database. Calling it with no instance does nothing.
        synchronized (PasDatabase.class) {
            if (instance != null) {
                if (instance.isOpen()) {
                    instance.close();
                }
                instance = null;
            }
        }
    }

    public abstract IssueCallback getAnomalyStatusDao();

    public abstract StatsRecorder getDistributionSummariesDao();

    public abstract OperationalState getOperationalStateDao();

    public abstract RequestHeaders getPowerDataDao();

    public abstract RateLimitedEventLogger getRateLimitedEventsDao();

    public abstract ContextualEventReporter getResourceHolderDao();

    public abstract RuleEvaluationStateRepository getRuleEvalStateDao();
}
