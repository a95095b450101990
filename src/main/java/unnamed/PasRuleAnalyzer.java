/*
 * Evaluates rate-of-change limits for one rule on one entity's series of data points, and records
 * both the verdict and any resulting anomaly in storage. checkAndProcessRateOfChangeLimits takes
 * the first list element as the end point and looks for a start point about one rule interval
 * before currentTimeMs. It converts the rule and both points to numbers through caller-supplied
 * functions, scales the change to the limits' window length, and passes the breach verdict to
 * processLimitsCheckResults. That method creates or rewrites a RuleEvaluationState and, for
 * enabled rules, inserts a NEW anomaly unless an ONGOING one exists. Both currentTimeMs and
 * startInstant are shared across these calls, and anomaly times are millisecond offsets added to
 * startInstant.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;
import java.util.Optional;
import java.util.OptionalLong;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.LongSupplier;

public final class PasRuleAnalyzer {
    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/poweranomalyservice/PasRuleAnalyzer");
    static final Duration ONE_SECOND = Duration.ofSeconds(1);
    public final PasStorage storage;
    public final PasDataProvider dataProvider;
    public final PasRuleMapper ruleMapper;
    public final BootTimeEstimator clock;
    /**
     * Base instant that millisecond offsets such as currentTimeMs are added to when anomaly times
     * are built. It must be assigned before an anomaly is created.
     */
    Instant startInstant;
    /**
     * Reference time for one evaluation pass, on the same millisecond scale as the data point
     * timestamps it is compared with.
     */
    public long currentTimeMs;

    public PasRuleAnalyzer(PasStorage pasStorage, PasDataProvider pasDataProvider, PasRuleMapper pasRuleMapper, LongSupplier l) {
        logger.atInfo().withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasRuleAnalyzer", "<init>", 72, "PasRuleAnalyzer.java").log("Rule analyzer created.");
        storage = pasStorage;
        dataProvider = pasDataProvider;
        ruleMapper = pasRuleMapper;
        // The supplied LongSupplier is wrapped here and not stored directly.
        clock = new BootTimeEstimator(l);
    }

    /**
     * Returns early, logging the reason, when the list has fewer than two points, has no usable
     * start point, the rule gives no limits, or a point gives no numeric value. In those cases no
     * evaluation state is written.
     */
    public final void checkAndProcessRateOfChangeLimits(PasRule pasRule, String s, List list, Function function, BiFunction biFunction) {
        if (list.size() < 2) {
            logger.atFine().withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasRuleAnalyzer", "checkAndProcessRateOfChangeLimits", 353, "PasRuleAnalyzer.java").log("Not enough data points to evaluate: %s(%s)", (Object)(pasRule.window == null ? ResidencyCount.DEFAULT_INSTANCE : pasRule.window).name, (Object)s);
            return;
        }
        DataPoint object = (DataPoint)list.get(0);
        long l = pasRule.intervalMs;
        // The bounds are truncated to whole milliseconds. For intervalMs 60000 and currentTimeMs
        // 1000000, the start point's timestamp must fall between 910000 and 946000 inclusive.
        long l2 = (long)((double)l * 0.9);
        long l3 = (long)((double)l * 1.5);
        long l4 = currentTimeMs;
        long l5 = l4 - l2;
        long l6 = l4 - l3;
        // The start point is the first older point taken between 0.9 and 1.5 rule intervals ago.
        Iterator iterator = list.iterator();
        Optional optional = Optional.empty();
        boolean bl = false;
        while (iterator.hasNext()) {
            Object object2 = (DataPoint)iterator.next();
            // The first element is the end point, so the scan starts from the second element.
            if (!bl) {
                bl = true;
                continue;
            }
            long timestamp = ((Long)((DataPoint)object2).timestamp).longValue();
            if (timestamp <= l5 && timestamp >= l6) {
                optional = Optional.of(object2);
                break;
            }
        }
        // A start point equal to the end point is rejected, since no change could be measured
        // between them.
        if (optional.isEmpty() || ((DataPoint)optional.get()).equals(object)) {
            logger.atFine().withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasRuleAnalyzer", "checkAndProcessRateOfChangeLimits", 365, "PasRuleAnalyzer.java").log("No start data point found: %s(%s)", (Object)(pasRule.window == null ? ResidencyCount.DEFAULT_INSTANCE : pasRule.window).name, (Object)s);
            return;
        }
        Object object3 = optional.get();
        // The function turns the rule into Optional GenericLimits; an empty result means the rule
        // cannot be checked this way.
        Optional optional2 = (Optional)function.apply(pasRule);
        if (optional2.isEmpty()) {
            logger.atWarning().withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasRuleAnalyzer", "checkAndProcessRateOfChangeLimits", 376, "PasRuleAnalyzer.java").log("Failed to convert rule to generic limits: %s", (Object)(pasRule.window == null ? ResidencyCount.DEFAULT_INSTANCE : pasRule.window).name);
            return;
        }
        GenericLimits genericLimits = (GenericLimits)optional2.get();
        // The biFunction reads a point's numeric value under the given limits, and both points
        // must yield one.
        OptionalLong optionalLong = (OptionalLong)biFunction.apply(object3, genericLimits);
        OptionalLong optionalLong2 = (OptionalLong)biFunction.apply(object, genericLimits);
        if (optionalLong.isEmpty() || optionalLong2.isEmpty()) {
            logger.atWarning().withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasRuleAnalyzer", "checkAndProcessRateOfChangeLimits", 388, "PasRuleAnalyzer.java").log("Failed to convert data points to numeric values: %s(%s)", (Object)(pasRule.window == null ? ResidencyCount.DEFAULT_INSTANCE : pasRule.window).name, (Object)s);
            return;
        }
        long l7 = optionalLong2.getAsLong() - optionalLong.getAsLong();
        long l8 = ((Long)((DataPoint)object).timestamp).longValue();
        long l9 = ((Long)((DataPoint)object3).timestamp).longValue();
        long l10 = genericLimits.windowLengthMs;
        OptionalLong optionalLong3 = genericLimits.min;
        OptionalLong optionalLong4 = genericLimits.max;
        // The change is normalised to a rate per window length. For example, a rise of 30 over
        // 60000 ms with a 3600000 ms window gives 30 × 3600000 / 60000 = 1800.
        double d = (double)l7 * (double)l10 / (double)(l8 - l9);
        // Only bounds that are present are checked, and a rate exactly equal to a bound is not a
        // breach.
        boolean bl2 = optionalLong3.isPresent() && d < (double)optionalLong3.getAsLong() || optionalLong4.isPresent() && d > (double)optionalLong4.getAsLong();
        // The start point's timestamp becomes the anomaly start time; no end time is known yet.
        processLimitsCheckResults(pasRule, s, bl2, OptionalLong.of(l9), OptionalLong.empty());
    }

    /**
     * The rule id is window.count, with the default window used when it is null. The evaluation
     * state is recorded even when the rule is disabled; only creating an anomaly requires enabled.
     */
    final void processLimitsCheckResults(PasRule pasRule, String s, boolean bl, OptionalLong optionalLong, OptionalLong optionalLong2) {
        int n = (pasRule.window == null ? ResidencyCount.DEFAULT_INSTANCE : pasRule.window).count;
        BrightnessManager brightnessManager = storage.brightnessManager();
        Object object = brightnessManager.getRuleEvaluationState(n, s);
        if (object != null) {
            updateAnomaly((RuleEvaluationState)object, bl);
        } else {
            // A new state stores the verdict at currentTimeMs, with 0 as its boundary timestamp.
            object = RuleEvaluationState.create(n, s, currentTimeMs, bl, 0L);
            brightnessManager.insertRuleEvaluationState((RuleEvaluationState)object);
        }
        if (bl && pasRule.enabled) {
            // A breach that already has an ONGOING anomaly for this rule and entity adds nothing
            // new, so repeated checks do not create duplicates.
            if (storage.anomalyDao().hasAnomaly(n, s, AnomalyStatus.ONGOING)) {
                logger.atFiner().withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasRuleAnalyzer", "processLimitsCheckResults", 471, "PasRuleAnalyzer.java").log("Ongoing anomaly detected: %s(%s)", (Object)(pasRule.window == null ? ResidencyCount.DEFAULT_INSTANCE : pasRule.window).name, (Object)s);
                return;
            }
            logger.atWarning().withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasRuleAnalyzer", "processLimitsCheckResults", 478, "PasRuleAnalyzer.java").log("New anomaly detected: %s(%s)", (Object)(pasRule.window == null ? ResidencyCount.DEFAULT_INSTANCE : pasRule.window).name, (Object)s);
            FlagStore flagStore = storage.flagStore();
            PowerEntityType entityType = PowerEntityType.fromValue(pasRule.flags);
            Object object2 = flagStore.getResourceHolder(entityType != null ? entityType : PowerEntityType.PWR_ENT_UNDEFINED, s);
            // -1 stands for "no resource holder found" for this entity type and name.
            int n2 = object2 == null ? -1 : ((ResourceHolderEntity)object2).id;
            AnomalyDao anomalyDao = storage.anomalyDao();
            object2 = new AnomalyBuilder();
            ((AnomalyBuilder)object2).setRuleId((pasRule.window == null ? ResidencyCount.DEFAULT_INSTANCE : pasRule.window).count);
            ((AnomalyBuilder)object2).setRuleName((pasRule.window == null ? ResidencyCount.DEFAULT_INSTANCE : pasRule.window).name);
            // An unknown flags value maps to PWR_ENT_UNDEFINED, the same fallback used for the
            // lookup above.
            PowerEntityType entityType2 = PowerEntityType.fromValue(pasRule.flags);
            ((AnomalyBuilder)object2).setEntityType(entityType2 != null ? entityType2 : PowerEntityType.PWR_ENT_UNDEFINED);
            ((AnomalyBuilder)object2).setEntityName(s);
            ((AnomalyBuilder)object2).setIntervalMs(pasRule.intervalMs);
            ((AnomalyBuilder)object2).setResourceHolderId(n2);
            ((AnomalyBuilder)object2).setDetectedAt(startInstant.plus(Duration.ofMillis(currentTimeMs)));
            ((AnomalyBuilder)object2).setStartTime(optionalLong.isPresent() ? Optional.of(startInstant.plus(Duration.ofMillis(optionalLong.getAsLong()))) : Optional.empty());
            ((AnomalyBuilder)object2).setEndTime(optionalLong2.isPresent() ? Optional.of(startInstant.plus(Duration.ofMillis(optionalLong2.getAsLong()))) : Optional.empty());
            ((AnomalyBuilder)object2).setStatus(AnomalyStatus.NEW);
            ((AnomalyBuilder)object2).setActive(pasRule.active);
            ((AnomalyBuilder)object2).setVerbose(pasRule.verbose);
            ((AnomalyBuilder)object2).setRuleD(new HashSet<Object>(pasRule.ruleD));
            ((AnomalyBuilder)object2).setHandledRuleD(new HashSet());
            anomalyDao.insert(((AnomalyBuilder)object2).build());
        }
    }

    /**
     * Writes a fresh state that keeps the old lastBoundaryTimestamp but takes currentTimeMs as its
     * time. The status is 2 for a breach and 3 otherwise.
     */
    public final void updateAnomaly(RuleEvaluationState ruleEvaluationState, boolean bl) {
        BrightnessManager brightnessManager = storage.brightnessManager();
        int n = ruleEvaluationState.ruleId;
        String string = ruleEvaluationState.entityName;
        long l = currentTimeMs;
        int n2 = true == bl ? 2 : 3;
        long l2 = ruleEvaluationState.lastBoundaryTimestamp;
        RuleEvaluationState ruleEvaluationState2 = new RuleEvaluationState(n, string, l, n2, l2);
        brightnessManager.insertRuleEvaluationState(ruleEvaluationState2);
    }

    /**
     * Unlike the state created in processLimitsCheckResults, this one starts not breached and sets
     * its boundary timestamp to currentTimeMs instead of 0.
     */
    public final void startTracking(int n, String string) {
        BrightnessManager brightnessManager = storage.brightnessManager();
        brightnessManager.insertRuleEvaluationState(RuleEvaluationState.create(n, string, currentTimeMs, false, currentTimeMs));
    }
}
