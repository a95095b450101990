/*
 * Hands out the DAOs of the power anomaly database obtained for a context; each accessor returns
 * whatever DAO that database object gives for it.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.turbo.poweranomalyservice.database.PasDatabase;

/** The DAOs of the power anomaly service's database (power_anomaly_service.db). */
public final class DataSource {
    private final PasDatabase database;

    public DataSource(Context context) {
        // Resolved once at construction, so every accessor of this object reads from the same
        // database object.
        this.database = PasDatabase.getInstance(context);
    }

    public final IssueCallback anomalyStatusDao() {
        return database.getAnomalyStatusDao();
    }

    public final StatsRecorder getStatsRecorder() {
        return database.getDistributionSummariesDao();
    }

    public final OperationalState getOperationalState() {
        return database.getOperationalStateDao();
    }

    public final RequestHeaders powerDataDao() {
        return database.getPowerDataDao();
    }

    public final RateLimitedEventLogger rateLimitedEventLogger() {
        return database.getRateLimitedEventsDao();
    }

    public final ContextualEventReporter resourceHolderDao() {
        return database.getResourceHolderDao();
    }

    public final RuleEvaluationStateRepository ruleEvaluationStateRepository() {
        return database.getRuleEvalStateDao();
    }
}
