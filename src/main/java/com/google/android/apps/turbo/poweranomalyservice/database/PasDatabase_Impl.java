/*
 * Concrete database class that supplies the seven DAOs and the metadata hooks the base class asks
 * for. Each DAO getter builds its DAO lazily with double-checked locking on this instance, so all
 * callers of one database share a single DAO per type. The other overrides give the invalidation
 * tracker its seven table names and no shadow tables or views. They also supply the open delegate,
 * an empty type-converter list for every DAO type, and no auto-migrations.
 */
package com.google.android.apps.turbo.poweranomalyservice.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AnomalyStatusDaoImpl;
import unnamed.ContextualEventReporter;
import unnamed.RoomOpenDelegate;
import unnamed.DistributionSummaryStore;
import unnamed.IssueCallback;
import unnamed.OperationalState;
import unnamed.PasOpenHelperDelegate;
import unnamed.RateLimitedEventLogger;
import unnamed.RequestHeaders;
import unnamed.RuleEvaluationStateRepository;
import unnamed.StatsRecorder;
import unnamed.InvalidationTracker;

public final class PasDatabase_Impl extends PasDatabase {
    /**
     * These are volatile so the unlocked read at the top of each getter sees a DAO that another
     * thread has fully constructed and published.
     */
    private volatile IssueCallback anomalyStatusDao;
    private volatile StatsRecorder distributionSummariesDao;
    private volatile OperationalState operationalStateDao;
    private volatile RequestHeaders powerDataDao;
    private volatile RateLimitedEventLogger rateLimitedEventsDao;
    private volatile ContextualEventReporter resourceHolderDao;
    private volatile RuleEvaluationStateRepository ruleEvalStateDao;

    @Override
    public final IssueCallback getAnomalyStatusDao() {
        // Fast path without locking. Once a DAO field is set, nothing in this class resets it, so
        // later calls always return here.
        if (anomalyStatusDao != null)
            return anomalyStatusDao;
        // All seven getters lock on the same monitor. Building one DAO therefore briefly blocks
        // the slow path of the others, but never the fast path.
        synchronized (this) {
            if (anomalyStatusDao == null) {
                // The DAO is bound to this database object. After PasDatabase.closeInstance a new
                // database is built, and it creates its own DAOs.
                anomalyStatusDao = new AnomalyStatusDaoImpl(this);
            }
            return anomalyStatusDao;
        }
    }

    @Override
    public final StatsRecorder getDistributionSummariesDao() {
        // Same double-checked pattern as the getter above, with its own field.
        if (distributionSummariesDao != null) return distributionSummariesDao;
        synchronized (this) {
            if (distributionSummariesDao == null) {
                distributionSummariesDao = new DistributionSummaryStore(this);
            }
            return distributionSummariesDao;
        }
    }

    @Override
    public final OperationalState getOperationalStateDao() {
        if (operationalStateDao != null)
            return operationalStateDao;
        synchronized (this) {
            if (operationalStateDao == null) {
                operationalStateDao = new OperationalState(this);
            }
            return operationalStateDao;
        }
    }

    @Override
    public final RequestHeaders getPowerDataDao() {
        if (powerDataDao != null)
            return powerDataDao;
        synchronized (this) {
            if (powerDataDao == null) {
                powerDataDao = new RequestHeaders(this);
            }
            return powerDataDao;
        }
    }

    @Override
    public final RateLimitedEventLogger getRateLimitedEventsDao() {
        if (rateLimitedEventsDao != null)
            return rateLimitedEventsDao;
        synchronized (this) {
            if (rateLimitedEventsDao == null) {
                rateLimitedEventsDao = new RateLimitedEventLogger(this);
            }
            return rateLimitedEventsDao;
        }
    }

    @Override
    public final ContextualEventReporter getResourceHolderDao() {
        if (resourceHolderDao != null)
            return resourceHolderDao;
        synchronized (this) {
            if (resourceHolderDao == null) {
                resourceHolderDao = new ContextualEventReporter(this);
            }
            return resourceHolderDao;
        }
    }

    @Override
    public final RuleEvaluationStateRepository getRuleEvalStateDao() {
        if (ruleEvalStateDao != null)
            return ruleEvalStateDao;
        synchronized (this) {
            if (ruleEvalStateDao == null) {
                ruleEvalStateDao = new RuleEvaluationStateRepository(this);
            }
            return ruleEvalStateDao;
        }
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no shadow tables and no views. Invalidation therefore tracks only
        // the seven tables named below.
        final Map<String, String> shadowTablesMap = new HashMap<String, String>(0);
        final Map<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        // Only tables named here can notify observers of changes. A table added to the schema must
        // also be added to this list, or changes to it go unreported.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "anomaly_status",
            "distribution_summaries", "operational_state", "power_data", "rate_limited_events",
            "resource_holder", "rule_eval_state");
    }

    @Override
    protected final RoomOpenDelegate createOpenDelegate() {
        // Work done when the database opens is handed to PasOpenHelperDelegate, which receives
        // this database.
        return new PasOpenHelperDelegate(this);
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Every DAO type is listed with an empty list, meaning none of them needs a type
        // converter.
        final Map<Class<?>, List<Class<?>>> map = new HashMap<Class<?>, List<Class<?>>>();
        map.put(IssueCallback.class, Collections.EMPTY_LIST);
        map.put(StatsRecorder.class, Collections.EMPTY_LIST);
        map.put(OperationalState.class, Collections.EMPTY_LIST);
        map.put(RequestHeaders.class, Collections.EMPTY_LIST);
        map.put(RateLimitedEventLogger.class, Collections.EMPTY_LIST);
        map.put(ContextualEventReporter.class, Collections.EMPTY_LIST);
        map.put(RuleEvaluationStateRepository.class, Collections.EMPTY_LIST);
        return map;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final List getAutoMigrations() {
        return new ArrayList<>();
    }
}
