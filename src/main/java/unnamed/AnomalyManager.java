/*
 * Runs one pass of power-anomaly handling over the anomaly status rows kept in storage.
 * manageAnomalies reads every row and sorts it by state ordinal. It publishes stats events through
 * tryPublishPowerAnomalyEventAtom and collects the pending reactions of rows with ordinal 1 or 2.
 * It then updates the closed rows, may trigger one rate-limited bugreport for new rows that ask
 * for it, and hands a text report of the new rows to reportSender through logAnomalies. Last, it
 * fires each pending reaction whose precondition rules last evaluated true. The StatsTracker is
 * shared with the bugreport helper and times the whole pass, and reactionsValidated must be true
 * before any of this happens.
 */
package unnamed;

import android.os.RemoteException;
import android.util.StatsEvent;
import android.util.StatsLog;

import java.time.Duration;
import java.time.Instant;
import java.util.Optional;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.function.BiConsumer;

public final class AnomalyManager {
    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/poweranomalyservice/PasAnomalyManager");
    // Label of the resource holder id for each power entity type
    private static final ImmutableMap ENTITY_KEY_MAP =
            ImmutableMap.of(PowerEntityType.PWR_ENT_FRAMEWORK_WAKELOCK, "UID", PowerEntityType.PWR_ENT_NATIVE_WAKELOCK, "PID", PowerEntityType.PWR_ENT_CPU_TIME, "UID", PowerEntityType.PWR_ENT_BLUETOOTH, "UID");
    /**
     * Reaction configs keyed by reaction name. Each pending reaction is looked up here to get its
     * precondition rule names and the remote method to call. The map starts empty and nothing in
     * this class fills it.
     */
    public final Map reactionsByName;
    public final RuleMapper ruleLookup;
    /**
     * Gate for manageAnomalies: while it is false, a pass only logs and counts an INFRASTRUCTURE
     * error. It starts false, and no code in this class sets it true, so a caller must do so
     * before a pass can do any work.
     */
    public boolean reactionsValidated;
    public final StatsTracker statsTracker;
    /**
     * Holds the retention config, stats tracker, reaction service and rule lookup used by the
     * bugreport step. It is built with this class's own StatsTracker, so the errors counted during
     * the bugreport step are added to the same tracker.
     */
    final PasComponents bugReporter;
    /**
     * Receives the finished anomaly report text from logAnomalies, under the key
     * "AutomatedBugData".
     */
    private final BiConsumer reportSender;
    private final DataSource storage;
    private final PasAdapterProxy reactionService;

    /**
     * Only stores the collaborators and builds the bugreport helper. Because reactionsValidated
     * starts false, a pass run right after construction does nothing but log and count an error.
     */
    public AnomalyManager(DataSource storage, StatsTracker statsTracker, PasAdapterProxy reactionService, RetentionConfig retentionEnforcer, RuleMapper ruleLookup, BiConsumer bugReportSender) {
        this.reactionsValidated = false;
        ((LoggingApi) ((LoggingApi) logger.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasAnomalyManager", "<init>", 78, "PasAnomalyManager.java")).log("Anomaly manager created.");
        this.storage = storage;
        this.statsTracker = statsTracker;
        this.reactionService = reactionService;
        this.ruleLookup = ruleLookup;
        this.reportSender = bugReportSender;
        this.reactionsByName = new HashMap();
        this.bugReporter = new PasComponents(retentionEnforcer, statsTracker, reactionService, ruleLookup);
    }

    /**
     * Times the pass under ANOMALY_MANAGEMENT_PHASE. The timer is stopped at the end whether or
     * not reactions were validated, but an exception thrown by storage or by checkArgument in
     * logAnomalies leaves stopTimer uncalled.
     */
    public final void manageAnomalies() {
        StatsTracker statsTracker = this.statsTracker;
        statsTracker.startTimer(PhaseDuration.ANOMALY_MANAGEMENT_PHASE);
        ((LoggingApi) ((LoggingApi) logger.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasAnomalyManager", "manageAnomalies", 103, "PasAnomalyManager.java")).log("Anomaly management start");
        if (reactionsValidated) {
            // Rule name and entity pairs of new anomalies that enabled bugreports; they are
            // gathered during the scan and used only after every row has been read.
            Set bugreportSignatures = new HashSet<>();
            // Entity and reaction pairs collected from rows with ordinal 1 or 2; they are acted on
            // only after the report step.
            Set pendingReactions = new HashSet<>();
            IssueCallback anomalyStatusDao = storage.anomalyStatusDao();
            RoomDatabase database = ((AnomalyStatusDaoImpl) anomalyStatusDao).database;
            // Reads every anomaly status row in one blocking transaction before any row is
            // changed, so the writes below don't affect which rows this pass sees.
            List anomalies = (List) DBUtil.runBlockingTransaction(database, true, false, new DatabaseTask2(18));
            List closedAnomalies = new ArrayList<>();
            List newAnomalies = new ArrayList<>();
            Iterator iterator = anomalies.iterator();
            // Ends up as the last new anomaly with bugreports enabled. Only that row gets the
            // status 5 event if a bugreport fires.
            AnomalyStatusEntity bugreportAnomaly = null;
            while (iterator.hasNext()) {
                AnomalyStatusEntity anomaly = (AnomalyStatusEntity) iterator.next();
                ((LoggingApi) ((LoggingApi) logger.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasAnomalyManager", "manageAnomaliesInternal", 201, "PasAnomalyManager.java")).log("Anomaly Entity: %s", anomaly);
                // Handle the anomaly according to its stored status
                int ordinal = anomaly.anomalyState.ordinal();
                // Ordinal 1 rows are the new ones. They feed the report and the bugreport, publish
                // status 1 when nothing is pending and 2 otherwise, and are then set to ONGOING.
                if (ordinal == 1) {
                    newAnomalies.add(anomaly);
                    if (anomaly.bugreportEnabled) {
                        // A rule id unknown to ruleLookup still yields a signature, under the name
                        // "Invalid_Rule".
                        String ruleName = (String) this.ruleLookup.getRuleNameById(anomaly.ruleId).orElse("Invalid_Rule");
                        String entityName = anomaly.entityName;
                        bugreportSignatures.add(new BugreportSignature(ruleName, entityName));
                        bugreportAnomaly = anomaly;
                    }
                    tryPublishPowerAnomalyEventAtom(anomaly, anomaly.pendingReactions.isEmpty() ? 1 : 2);
                    // A failed status write is only logged; the row still has its pending
                    // reactions collected.
                    if (!anomalyStatusDao.updateStatus(anomaly.ruleId, anomaly.entityName, IssueStatus.ONGOING)) {
                        ((LoggingApi) ((LoggingApi) logger.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasAnomalyManager", "manageAnomaliesInternal", 236, "PasAnomalyManager.java")).log("Set Anomaly Status to ONGOING fail. Entity: %s", anomaly);
                    }
                } else if (ordinal == 2) {
                    // Ordinal 2 rows publish status 4 only when they carry recent reactions. They
                    // then run AnomalyStatusUpdate with code 3 in a write transaction, and a false
                    // result is only logged.
                    if (!anomaly.recentReactions.isEmpty()) {
                        tryPublishPowerAnomalyEventAtom(anomaly, 4);
                    }
                    int ruleId = anomaly.ruleId;
                    String entityName = anomaly.entityName;
                    if (!(Boolean) DBUtil.runBlockingTransaction(database, false, true, new AnomalyStatusUpdate(anomalyStatusDao, ruleId, entityName, 3))) {
                        ((LoggingApi) ((LoggingApi) logger.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasAnomalyManager", "manageAnomaliesInternal", 251, "PasAnomalyManager.java")).log("Clear Anomaly reaction fail.  Entity: %s", anomaly);
                    }
                } else {
                    // Ordinal 3 rows and rows with any other ordinal are closed. An unexpected
                    // ordinal also counts a REACTION error. The continue skips pending-reaction
                    // collection for all of these rows.
                    if (ordinal == 3) {
                        if (!anomaly.recentReactions.isEmpty()) {
                            tryPublishPowerAnomalyEventAtom(anomaly, 3);
                        }
                    } else {
                        statsTracker.increment(ErrorCategory.REACTION);
                    }
                    closedAnomalies.add(anomaly);
                    continue;
                }
                // Reached only by rows with ordinal 1 or 2.
                LoggingApi pendingLog = (LoggingApi) ((LoggingApi) logger.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasAnomalyManager", "manageAnomaliesInternal", 261, "PasAnomalyManager.java");
                FrozenSet pending = anomaly.pendingReactions;
                pendingLog.log("..pendingReactions: %s", pending);
                Iterator pendingIterator = pending.iterator();
                while (pendingIterator.hasNext()) {
                    String reactionName = (String) pendingIterator.next();
                    String entityName = anomaly.entityName;
                    // Each pending name is paired with the row's entity name, so the reaction
                    // later runs against that entity.
                    pendingReactions.add(new ReactionSignature(entityName, reactionName));
                }
            }
            int closedCount = closedAnomalies.size();
            // Closed rows are updated only after the scan, each in its own write transaction with
            // AnomalyStatusQuery code 2.
            for (int index = 0; index < closedCount; index++) {
                AnomalyStatusEntity anomaly = (AnomalyStatusEntity) closedAnomalies.get(index);
                int ruleId = anomaly.ruleId;
                String entityName = anomaly.entityName;
                DBUtil.runBlockingTransaction(database, false, true, new AnomalyStatusQuery(ruleId, entityName, 2));
            }
            // With no bugreport signature, the bugreport step is skipped and new rows are reported
            // with bugreportTriggered false.
            if (!bugreportSignatures.isEmpty()) {
                ((LoggingApi) ((LoggingApi) logger.atWarning()).withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasAnomalyManager", "manageAnomaliesInternal", 275, "PasAnomalyManager.java")).log("Conditionally triggering bugreport: %s", bugreportSignatures);
                PasComponents bugReporter = this.bugReporter;
                boolean bugreportTriggered;
                // The labeled blocks decide the result. Breaking out of notTriggered falls through
                // to set bugreportTriggered to false. Breaking out of triggerAttempted keeps the
                // value triggerReaction returned, which is false on the path where the service
                // declined.
                triggerAttempted: {
                    notTriggered: {
                        if (!bugreportSignatures.isEmpty()) {
                            for (Object item : bugreportSignatures) {
                                String entityName = ((BugreportSignature) item).entityName;
                                // One entity name containing a database delimiter cancels the
                                // whole bugreport, not just that signature.
                                if (ColumnTypeConverter.containsDelimiter(entityName)) {
                                    ((LoggingApi) ((LoggingApi) PasComponents.LOGGER.atWarning()).withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasBugReporter", "tryTriggerBugReport", 50, "PasBugReporter.java")).log("Entity name \"%s\" contains database delimiters", entityName);
                                    bugReporter.statsTracker.increment(ErrorCategory.INFRASTRUCTURE);
                                    break notTriggered;
                                }
                            }
                            RetentionConfig retentionConfig = bugReporter.retentionConfig;
                            // Example for the two look-back checks: one earlier bugreport inside
                            // the rate window but older than the minimum interval still lets a new
                            // one through; two in the window, or one inside the interval, block
                            // it.
                            Instant windowStart = Instant.now().minus(RetentionConfig.BUGREPORT_RATE_WINDOW);
                            Instant intervalStart = Instant.now().minus(RetentionConfig.BUGREPORT_MIN_INTERVAL);
                            DataSource dataSource = retentionConfig.dataSource;
                            EventType eventType = EventType.BUGREPORT_TRIGGER;
                            int recentBugreports = dataSource.rateLimitedEventLogger().countEvents(eventType, windowStart);
                            // Fewer than two bugreports in the rate window and none in the minimum interval
                            if (recentBugreports < 2 && dataSource.rateLimitedEventLogger().countEvents(eventType, intervalStart) <= 0) {
                                // The first signature whose per-signature transaction returns zero
                                // or less starts the attempt. If every signature returns more than
                                // zero, the loop ends and the rate-limiting message is logged.
                                for (Object item : bugreportSignatures) {
                                    BugreportSignature signature = (BugreportSignature) item;
                                    Object eventDatabase = dataSource.rateLimitedEventLogger().lastLoggedRealtime;
                                    if (((Integer) DBUtil.runBlockingTransaction((RoomDatabase) eventDatabase, true, false, new WorkSpecUpdateTask(eventType, signature, windowStart, 3))).intValue() <= 0) {
                                        // The trigger event is stored with all signatures before
                                        // the remote call, so it counts toward later rate limits
                                        // even when the call fails.
                                        dataSource.rateLimitedEventLogger().insertEvent(new RateLimitedEvent(eventType, Instant.now(), FrozenSet.copyOf(bugreportSignatures)));
                                        String title;
                                        // Several signatures get a fixed title; a single signature
                                        // puts its rule id and entity name in the title.
                                        if (bugreportSignatures.size() > 1) {
                                            title = "Power issue: multiple anomalies detected";
                                        } else {
                                            BugreportSignature onlySignature = (BugreportSignature) bugreportSignatures.iterator().next();
                                            String ruleName = onlySignature.ruleName;
                                            String entityName = onlySignature.entityName;
                                            // A rule name missing from ruleLookup shows as id -1
                                            // in the title.
                                            String prefix = Utils.surround("(" + bugReporter.ruleLookup.getRuleIdByName(ruleName).orElse(-1) + ")", "Power issue", ": ");
                                            // With a prefix of length p, entity names shorter than
                                            // 50 - p are appended whole, and longer ones keep 47 -
                                            // p characters plus "...". Example: p = 20 and a
                                            // 40-character name gives 20 + 27 + 3 = 50 characters.
                                            int length = prefix.length();
                                            // The title is kept to at most 50 characters
                                            title = entityName.length() < 50 - length ? prefix.concat(entityName)
                                                    : prefix + entityName.substring(0, 47 - length) + "...";
                                        }
                                        try {
                                            // A RemoteException counts an INFRASTRUCTURE error and
                                            // exits as not triggered. A false return is logged and
                                            // counted the same way, but exits through
                                            // triggerAttempted with bugreportTriggered false.
                                            bugreportTriggered = bugReporter.reactionService.triggerReaction("generatePasBugReport", title);
                                            if (bugreportTriggered) {
                                                break triggerAttempted;
                                            }
                                        } catch (RemoteException e) {
                                            ((LoggingApi) ((LoggingApi) ((LoggingApi) PasComponents.LOGGER.atSevere()).withCause(e)).withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasBugReporter", "tryTriggerBugReport", 72, "PasBugReporter.java")).log("Attempted to trigger a bugreport but failed due to RemoteException");
                                            bugReporter.statsTracker.increment(ErrorCategory.INFRASTRUCTURE);
                                            break notTriggered;
                                        }
                                        ((LoggingApi) ((LoggingApi) PasComponents.LOGGER.atWarning()).withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasBugReporter", "tryTriggerBugReport", 79, "PasBugReporter.java")).log("Turbo Adapter indicated that it could not trigger a bugreport");
                                        bugReporter.statsTracker.increment(ErrorCategory.INFRASTRUCTURE);
                                        break triggerAttempted;
                                    }
                                }
                            }
                            ((LoggingApi) ((LoggingApi) PasComponents.LOGGER.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasBugReporter", "tryTriggerBugReport", 59, "PasBugReporter.java")).log("Could not trigger bugreport due to rate limiting");
                        } else {
                            ((LoggingApi) ((LoggingApi) PasComponents.LOGGER.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasBugReporter", "tryTriggerBugReport", 44, "PasBugReporter.java")).log("Could not trigger bugreport due to no passed bugreport signatures");
                        }
                    }
                    // Reached after a delimiter, rate limiting, an empty signature set or a
                    // RemoteException.
                    bugreportTriggered = false;
                }
                if (bugreportTriggered) {
                    // A triggered bugreport with no selected row is only logged at severe level,
                    // and no event is published.
                    if (bugreportAnomaly == null) {
                        ((LoggingApi) ((LoggingApi) logger.atSevere()).withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasAnomalyManager", "manageAnomaliesInternal", 280, "PasAnomalyManager.java")).log("Bugreport triggered with no event anomaly selected.");
                    } else {
                        // Status 5 is published even when the row has stats disabled.
                        tryPublishPowerAnomalyEventAtom(bugreportAnomaly, 5);
                    }
                }
                if (!newAnomalies.isEmpty()) {
                    // New rows are reported whether or not a bugreport fired; the flag only
                    // changes each row's "Bugreport triggered" line.
                    logAnomalies(newAnomalies, bugreportTriggered);
                }
            } else {
                if (!newAnomalies.isEmpty()) {
                    logAnomalies(newAnomalies, false);
                }
            }
            IssueCallback statusDao = storage.anomalyStatusDao();
            // Reactions run only after the report is sent, with one remote call per collected
            // pair.
            for (ReactionSignature reaction : (Set<ReactionSignature>) pendingReactions) {
                String reactionName = reaction.reactionName;
                ReactionConfig config = (ReactionConfig) this.reactionsByName.get(reactionName);
                if (config == null) {
                    ((LoggingApi) ((LoggingApi) logger.atSevere()).withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasAnomalyManager", "triggerReactionIfPreConditionMet", 158, "PasAnomalyManager.java")).log("find an invalid reaction: %s", reaction.reactionName);
                    break;
                }
                boolean preConditionsMet = true;
                // Every precondition rule must have last evaluated true for this entity. The first
                // rule that is false or unknown stops the check, and an empty precondition list
                // passes.
                for (Object preCondition : config.preConditions) {
                    if (!getPreConditionLastEvaluationState((String) preCondition, reaction.entityName)) {
                        preConditionsMet = false;
                        break;
                    }
                }
                ((LoggingApi) ((LoggingApi) logger.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasAnomalyManager", "triggerReactionIfPreConditionMet", 168, "PasAnomalyManager.java")).log("triggerReactionIfPreConditionMet name: %s preconditionsMet %b", reactionName, preConditionsMet);
                if (preConditionsMet) {
                    reactionHandled: {
                        try {
                            // A false return, a RemoteException and a SecurityException each count
                            // one REACTION error; only a true return skips the count.
                            if (reactionService.triggerReaction(config.methodName, reaction.entityName)) {
                                break reactionHandled;
                            }
                        } catch (RemoteException | SecurityException e) {
                            ((LoggingApi) ((LoggingApi) ((LoggingApi) logger.atSevere()).withCause(e)).withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasAnomalyManager", "triggerReactionIfPreConditionMet", 177, "PasAnomalyManager.java")).log("triggerReaction: Error connecting to remote service");
                        }
                        this.statsTracker.increment(ErrorCategory.REACTION);
                    }
                    String entityName = reaction.entityName;
                    String pendingReactionName = reaction.reactionName;
                    AnomalyStatusDaoImpl statusDaoImpl = (AnomalyStatusDaoImpl) statusDao;
                    // Runs after any trigger attempt, successful or not, with code 2 for this
                    // entity and reaction. When the preconditions fail, this pass makes no write
                    // for the pair.
                    DBUtil.runBlockingTransaction(statusDaoImpl.database, false, true, new WorkSpecUpdateTask(statusDaoImpl, entityName, pendingReactionName, 2));
                }
            }
        } else {
            ((LoggingApi) ((LoggingApi) logger.atSevere()).withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasAnomalyManager", "manageAnomalies", 106, "PasAnomalyManager.java")).log("Attempted anomaly management without first validating reactions.");
            this.statsTracker.increment(ErrorCategory.INFRASTRUCTURE);
        }
        ((LoggingApi) ((LoggingApi) logger.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasAnomalyManager", "manageAnomalies", 112, "PasAnomalyManager.java")).log("Anomaly management end");
        this.statsTracker.stopTimer(PhaseDuration.ANOMALY_MANAGEMENT_PHASE);
    }

    /**
     * Writes one stats event for an anomaly with the given status code. A row with stats disabled
     * publishes only status 5. Status 5 also bypasses the publish rate limit and stores no publish
     * event; other codes are dropped once 10 publish events fall within MIN_RETENTION.
     */
    private final void tryPublishPowerAnomalyEventAtom(AnomalyStatusEntity anomaly, int status) {
        if (!anomaly.statsEnabled) {
            if (status != 5) {
                return;
            }
            status = 5;
        }
        StatsTracker statsTracker = this.statsTracker;
        PowerEntityType entityType = anomaly.entityType;
        String entityName = anomaly.entityName;
        int ruleId = anomaly.ruleId;
        int resourceHolderId = anomaly.resourceHolderId;
        // A delimiter in the entity name stops the publish before any event is stored or written,
        // and counts an INFRASTRUCTURE error.
        if (ColumnTypeConverter.containsDelimiter(entityName)) {
            ((LoggingApi) ((LoggingApi) StatsTracker.LOGGER.atWarning()).withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasStatsTracker", "tryPublishPowerAnomalyEventAtom", 397, "PasStatsTracker.java")).log("Entity name \"%s\" contains database delimiters", entityName);
            statsTracker.increment(ErrorCategory.INFRASTRUCTURE);
            return;
        }
        // The rule name comes from the stats tracker's deviceState lookup, not from ruleLookup.
        Optional ruleName = statsTracker.deviceState.getRuleNameById(ruleId);
        // A missing rule name counts an error but doesn't stop the publish; the stored signature
        // then uses "UNKNOWN".
        if (ruleName.isEmpty()) {
            ((LoggingApi) ((LoggingApi) StatsTracker.LOGGER.atWarning()).withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasStatsTracker", "tryPublishPowerAnomalyEventAtom", 405, "PasStatsTracker.java")).log("Could not determine rule name when attempting to log power anomaly event with rule ID: %d", ruleId);
            statsTracker.increment(ErrorCategory.INFRASTRUCTURE);
        }
        if (status != 5) {
            DataSource dataSource = statsTracker.config.dataSource;
            RateLimitedEventLogger eventLogger = dataSource.rateLimitedEventLogger();
            EventType eventType = EventType.WW_EVENT_PUBLISH;
            Duration retention = RetentionConfig.MIN_RETENTION;
            Instant since = Instant.now().minus(retention);
            // Example: with 10 publish events since now minus MIN_RETENTION, the event is dropped
            // without a stats write. With 9, a new publish event is stored first, so the next call
            // sees 10.
            if (eventLogger.countEvents(eventType, since) >= 10) {
                ((LoggingApi) ((LoggingApi) StatsTracker.LOGGER.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasStatsTracker", "tryPublishPowerAnomalyEventAtom", 417, "PasStatsTracker.java")).log("Could not publish event stats to statsd due to rate limiting");
                return;
            }
            RateLimitedEventLogger publishLogger = dataSource.rateLimitedEventLogger();
            Instant now = Instant.now();
            String name = (String) ruleName.orElse("UNKNOWN");
            BugreportSignature bugreportSignature = new BugreportSignature(name, entityName);
            FrozenSet signatures = FrozenSet.of(bugreportSignature);
            publishLogger.insertEvent(new RateLimitedEvent(eventType, now, signatures));
        }
        Map typeIdMap = PowerEntityTypeIds.ENTITY_TYPE_IDS;
        PowerEntityRecord powerEntityRecord = new PowerEntityRecord();
        // getClass serves as a null check: a null type or name throws NullPointerException before
        // the record is filled or anything is written.
        entityType.getClass();
        powerEntityRecord.entityType = entityType;
        entityName.getClass();
        powerEntityRecord.entityName = entityName;
        powerEntityRecord.ruleId = ruleId;
        powerEntityRecord.resourceHolderId = resourceHolderId;
        powerEntityRecord.status = status;
        PowerEntityType recordEntityType = powerEntityRecord.entityType;
        String recordEntityName = powerEntityRecord.entityName;
        Map typeIds = PowerEntityTypeIds.ENTITY_TYPE_IDS;
        // Entity types missing from ENTITY_TYPE_IDS are written with the id mapped for
        // PWR_ENT_UNDEFINED.
        int typeId = typeIds.containsKey(recordEntityType) ? ((Integer) typeIds.get(recordEntityType)).intValue() : ((Integer) typeIds.get(PowerEntityType.PWR_ENT_UNDEFINED)).intValue();
        // The atom carries the status minus one, so status 5 is written as 4.
        int atomStatus = powerEntityRecord.status - 1;
        StatsEvent.Builder newBuilder = StatsEvent.newBuilder();
        // After the atom id, the fields are written in this order: type id, entity name, rule id,
        // resource holder id, status.
        newBuilder.setAtomId(201002);
        newBuilder.writeInt(typeId);
        newBuilder.writeString(recordEntityName);
        newBuilder.writeInt(ruleId);
        newBuilder.writeInt(resourceHolderId);
        newBuilder.writeInt(atomStatus);
        newBuilder.usePooledBuffer();
        StatsLog.write(newBuilder.build());
        GoogleLogger statsLogger = StatsTracker.LOGGER;
        ((LoggingApi) ((LoggingApi) statsLogger.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasStatsTracker", "tryPublishPowerAnomalyEventAtom", 430, "PasStatsTracker.java")).log("Published PAS event stats to statsd");
        ((LoggingApi) ((LoggingApi) statsLogger.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasStatsTracker", "tryPublishPowerAnomalyEventAtom", 431, "PasStatsTracker.java")).log("%s", powerEntityRecord);
    }

    /**
     * Returns the stored last evaluation result of the rule named name for entityName. An unknown
     * rule name and a missing state both give false, so a precondition passes only on a stored
     * true result.
     */
    private final boolean getPreConditionLastEvaluationState(String name, String entityName) {
        RuleEvaluationStateRepository repository = this.storage.ruleEvaluationStateRepository();
        int ruleId;
        try {
            ruleId = this.ruleLookup.getRuleIdByName(name).getAsInt();
        } catch (NoSuchElementException e) {
            ((LoggingApi) ((LoggingApi) ((LoggingApi) logger.atSevere()).withCause(e)).withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasAnomalyManager", "getPreConditionLastEvaluationState", 124, "PasAnomalyManager.java")).log("getPreConditionState: invalid preConditionName: %s", name);
            return false;
        }
        RuleEvaluationState ruleEvaluationState = repository.getRuleEvaluationState(ruleId, entityName);
        if (ruleEvaluationState != null) {
            return ruleEvaluationState.lastEvaluationResult;
        }
        ((LoggingApi) ((LoggingApi) logger.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasAnomalyManager", "getPreConditionLastEvaluationState", 130, "PasAnomalyManager.java")).log("Rule state not found; name, rule-id, entityName: %s, %d, %s", name, ruleId, entityName);
        return false;
    }

    /**
     * Builds one issue section per anomaly, then one text block: a START line, a summary with the
     * feature and the reporting time, the issues numbered from 1 with a separator line before
     * each, and a STOP line. The block is passed to reportSender once.
     */
    private final void logAnomalies(List anomalies, boolean bugreportTriggered) {
        int issueNumber;
        ArrayList issueSections = new ArrayList();
        Iterator it = anomalies.iterator();
        while (true) {
            issueNumber = 1;
            if (!it.hasNext()) {
                break;
            }
            AnomalyStatusEntity anomalyStatusEntity = (AnomalyStatusEntity) it.next();
            ArrayList lines = new ArrayList();
            Instant detectionTime = anomalyStatusEntity.detectionTimestamp;
            detectionTime.getClass();
            // Instant.toString gives an ISO-8601 UTC time.
            lines.add("Detection time: ".concat(detectionTime.toString()));
            Optional rangeBegin = anomalyStatusEntity.estimatedStartTimestamp;
            Optional rangeEnd = anomalyStatusEntity.estimatedEndTimestamp;
            // Both ends give a range and a begin alone gives one time. Anything else, including an
            // end without a begin, leaves the label empty. Range ends that are equal or reversed
            // fail checkArgument and abort the whole report.
            if (rangeBegin.isPresent() && rangeEnd.isPresent()) {
                Instant beginInstant = (Instant) rangeBegin.get();
                Instant endInstant = (Instant) rangeEnd.get();
                Checks.checkArgument(beginInstant.isBefore(endInstant), "estimated start time range begin must be before range end");
                lines.add("Estimated start time: " + beginInstant.toString() + " - " + endInstant.toString());
            } else if (rangeBegin.isPresent()) {
                lines.add("Estimated start time: ".concat(((Instant) rangeBegin.get()).toString()));
            } else {
                lines.add("Estimated start time:");
            }
            Domain domain = Domain.DOMAIN_POWER;
            domain.getClass();
            lines.add("Issue domain: ".concat(String.valueOf(domain.label)));
            String ruleName = anomalyStatusEntity.ruleName;
            String entityName = anomalyStatusEntity.entityName;
            // Example: rule R and entity E give "R(E)"; the concatenation always includes the
            // parentheses.
            String issueSignature = ruleName + "(" + entityName + ")";
            Checks.checkArgument(!issueSignature.isEmpty(), "issueSignature cannot be empty");
            lines.add("Issue signature: ".concat(issueSignature));
            ReportLines.addField("Rule ID:", Optional.of(String.valueOf(anomalyStatusEntity.ruleId)), lines);
            ReportLines.addField("Rule name:", Optional.of(ruleName), lines);
            PowerEntityType entityType = anomalyStatusEntity.entityType;
            ReportLines.addField("Power entity type:", Optional.of(entityType.name()), lines);
            ReportLines.addField("Power entity name:", Optional.of(entityName), lines);
            // Duration.toString prints ISO-8601 form, so 3600000 ms becomes "PT1H".
            ReportLines.addField("Rule data window length:", Optional.of(Duration.ofMillis(anomalyStatusEntity.dataWindowLengthMs).toString()), lines);
            // The holder is looked up by entity type and name; when none is found, neither holder
            // line is added.
            ResourceHolderEntity holder = this.storage.resourceHolderDao().getResourceHolder(entityType, entityName);
            if (holder != null) {
                String holderName = holder.name;
                int holderId = holder.id;
                // Integer.MIN_VALUE marks a missing holder id
                if (holderId != Integer.MIN_VALUE) {
                    PowerEntityType holderEntityType = holder.entityType;
                    // Example: holder id 1000 for a framework wakelock prints "1000 (UID)"; a type
                    // absent from ENTITY_KEY_MAP prints "(null)".
                    ReportLines.addField("Resource holder ID:", Optional.of(holder.id + " (" + ((String) ENTITY_KEY_MAP.get(holderEntityType)) + ")"), lines);
                }
                if (!holderName.isEmpty()) {
                    ReportLines.addField("Resource holder name:", Optional.of(holderName), lines);
                }
            }
            // "Yes" only when this row enabled bugreports and a bugreport fired in this pass; that
            // bugreport's title may name another row's signature.
            ReportLines.addField("Bugreport triggered:", Optional.of(true != anomalyStatusEntity.bugreportEnabled ? "No" : true != bugreportTriggered ? "No" : "Yes"), lines);
            ImmutableList issueEntries = ImmutableList.copyOf(lines);
            issueSections.add(new IssueSection(issueEntries));
        }
        ((LoggingApi) ((LoggingApi) logger.atInfo()).withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasAnomalyManager", "logAnomalies", 340, "PasAnomalyManager.java")).log("Anomaly logging Initiated");
        ArrayList sections = new ArrayList();
        ArrayList summaryLines = new ArrayList();
        summaryLines.add("Reporting feature: Power Anomaly Service");
        Instant now = Instant.now();
        now.getClass();
        summaryLines.add("Reporting time: ".concat(now.toString()));
        ImmutableList summaryEntries = ImmutableList.copyOf(summaryLines);
        SummarySection summarySection = new SummarySection(summaryEntries);
        Iterator it2 = issueSections.iterator();
        while (it2.hasNext()) {
            sections.add((IssueSection) it2.next());
        }
        BiConsumer sender = this.reportSender;
        StringBuilder sb = new StringBuilder();
        sb.append("START #*#*#*#*#*#*#*#*#*#*#*#*#*#*#*#*#\n");
        sb.append("Summary:\n");
        List summaryList = summarySection.entries;
        int size = summaryList.size();
        for (int index = 0; index < size; index++) {
            ConfigResolver.appendWrapped((String) summaryList.get(index), sb);
        }
        int issueIndex = issueNumber;
        for (IssueSection issueSection : (List<IssueSection>) sections) {
            sb.append("#*#*#*#*#*#*#*#*#*#*#\n");
            sb.append("Issue: ");
            sb.append(issueIndex);
            sb.append("\n");
            List issueList = issueSection.entries;
            int issueSize = issueList.size();
            for (int index = 0; index < issueSize; index++) {
                ConfigResolver.appendWrapped((String) issueList.get(index), sb);
            }
            issueIndex++;
        }
        sb.append("STOP #*#*#*#*#*#*#*#*#*#*#*#*#*#*#*#*#\n");
        sender.accept("AutomatedBugData", sb.toString());
    }
}
