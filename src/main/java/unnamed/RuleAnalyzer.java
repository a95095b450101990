/*
 * Decides whether an entity's rate of change over a rule's window breaks the rule's limits, and
 * records the outcome. checkAndProcessRateOfChangeLimits takes points ordered latest first and
 * picks a start point. It converts the rule and both points through the supplied functions and
 * passes an out-of-limits verdict to processLimitsCheckResults. That method writes the per-rule,
 * per-entity evaluation state. For alertable rules with an issue, it either marks an existing
 * anomaly ongoing or reports a new one. The caller must set the shared clock fields
 * currentBootMillis and bootInstant before each run, and every stored timestamp comes from them.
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

/** Checks data points against rule limits and keeps the rule evaluation state up to date. */
public final class RuleAnalyzer {

  public static final GoogleLogger LOGGER =
      GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/poweranomalyservice/PasRuleAnalyzer");

  static final Duration ONE_SECOND = Duration.ofSeconds(1);

  public final DataSource dataSource;
  /**
   * Built in the constructor from the supplied elapsed-time source; the evaluator asks it for the
   * boot instant at the start of each run.
   */
  public final InstantAtBootEstimator instantEstimator;

  public final StatsTracker statsTracker;

  /** Rule mapper for converting between rule IDs and names. */
  public final RuleMapper ruleMapper;

  /** Current time in milliseconds since boot, used as the evaluation timestamp. */
  public long currentBootMillis;

  /** Instant of boot; adding milliseconds since boot to it gives a wall-clock instant. */
  Instant bootInstant;

  public RuleAnalyzer(
      DataSource dataSource,
      StatsTracker statsTracker,
      RuleMapper ruleMapper,
      LongSupplier elapsedRealTimeMillisProvider) {
    ((LoggingApi) ((LoggingApi) LOGGER.atInfo())
        .withInjectedLogSite(
            "com/google/android/apps/turbo/poweranomalyservice/PasRuleAnalyzer",
            "<init>",
            72,
            "PasRuleAnalyzer.java"))
        .log("Rule analyzer created.");
    this.dataSource = dataSource;
    this.statsTracker = statsTracker;
    this.ruleMapper = ruleMapper;
    this.instantEstimator = new InstantAtBootEstimator(elapsedRealTimeMillisProvider);
  }

  /**
   * Checks the rate of change between a start data point and the latest data point against the
   * rule's limits, and passes the result on for processing.
   *
   * @param dataPoints data points used for the check, latest first
   * @param entityName entity name associated with the data point
   */
  public final void checkAndProcessRateOfChangeLimits(RuleDefinition rule, String entityName, List dataPoints, Function function, BiFunction biFunction) {
    // A rate needs a start and an end point, so with zero or one point nothing is evaluated and no
    // state is written.
    if (dataPoints.size() < 2) {
      ((LoggingApi) ((LoggingApi) LOGGER.atFine())
          .withInjectedLogSite(
              "com/google/android/apps/turbo/poweranomalyservice/PasRuleAnalyzer",
              "checkAndProcessRateOfChangeLimits",
              353,
              "PasRuleAnalyzer.java"))
          .log("Not enough data points to evaluate: %s(%s)", ((rule).info == null ? RuleInfo.DEFAULT_INSTANCE : (rule).info).name, entityName);
      return;
    } else {
      // Because the list is latest first, element 0 is the end point of the rate.
      PowerDataRow powerDataRow = (PowerDataRow) dataPoints.get(0);
      long count = (rule).windowLengthMs;
      long nowMillis = currentBootMillis;
      double d = count;
      // The start point must be between 0.9 and 1.5 windows old, e.g. window 60000 and now 1000000
      // give the range 910000 to 946000.
      long latestStartMillis = nowMillis - (long) (0.9 * d);
      long earliestStartMillis = nowMillis - (long) (d * 1.5);
      Iterator<PowerDataRow> iterator = dataPoints.iterator();
      // Skips element 0 so the end point can never be picked as its own start.
      boolean ignoreFirst = false;
      Optional<PowerDataRow> startPoint = Optional.empty();
      while (true) {
        if (!iterator.hasNext()) {
          break;
        } else {
          PowerDataRow current = iterator.next();
          if (!ignoreFirst) {
            ignoreFirst = true;
            continue;
          }
          Long timestamp = current.timestamp;
          // The first match while walking from newest to oldest wins, so the newest point inside
          // the range becomes the start.
          if (timestamp <= latestStartMillis && timestamp >= earliestStartMillis) {
            startPoint = Optional.of(current);
            break;
          }
        }
      }
      // With no point in the range, the rule is left unevaluated for this entity and its state is
      // not touched.
      if (startPoint.isEmpty() || startPoint.get().equals(powerDataRow)) {
        ((LoggingApi) ((LoggingApi) LOGGER.atFine())
            .withInjectedLogSite(
                "com/google/android/apps/turbo/poweranomalyservice/PasRuleAnalyzer",
                "checkAndProcessRateOfChangeLimits",
                365,
                "PasRuleAnalyzer.java"))
            .log("No start data point found: %s(%s)", ((rule).info == null ? RuleInfo.DEFAULT_INSTANCE : (rule).info).name, entityName);
      } else { // start datapoint found
        PowerDataRow startDataPoint = (PowerDataRow) startPoint.get();
        // The function maps the rule to its limits and returns empty when they do not pass
        // validation.
        Optional<GenericLimits> genericLimitsOptional = (Optional) function.apply(rule);
        if (genericLimitsOptional.isEmpty()) {
          ((LoggingApi) ((LoggingApi) LOGGER.atWarning())
              .withInjectedLogSite(
                  "com/google/android/apps/turbo/poweranomalyservice/PasRuleAnalyzer",
                  "checkAndProcessRateOfChangeLimits",
                  376,
                  "PasRuleAnalyzer.java"))
              .log("Failed to convert rule to generic limits: %s", ((rule).info == null ? RuleInfo.DEFAULT_INSTANCE : (rule).info).name);
        } else { // generic limits converted
          GenericLimits genericLimits = (GenericLimits) genericLimitsOptional.get();
          // The bi-function turns a row into its numeric value; either side failing aborts the
          // check without writing state.
          OptionalLong startValue = (OptionalLong) biFunction.apply(startDataPoint, genericLimits);
          OptionalLong endValue = (OptionalLong) biFunction.apply(powerDataRow, genericLimits);
          if (startValue.isEmpty() || endValue.isEmpty()) {
            ((LoggingApi) ((LoggingApi) LOGGER.atWarning())
                .withInjectedLogSite(
                    "com/google/android/apps/turbo/poweranomalyservice/PasRuleAnalyzer",
                    "checkAndProcessRateOfChangeLimits",
                    388,
                    "PasRuleAnalyzer.java"))
                .log("Failed to convert data points to numeric values: %s(%s)", ((rule).info == null ? RuleInfo.DEFAULT_INSTANCE : (rule).info).name, entityName);
          } else { // ready to process
            long valueDelta = endValue.getAsLong() - startValue.getAsLong();
            long timeDelta = powerDataRow.timestamp - startDataPoint.timestamp;
            long limitsWindowLengthMs = genericLimits.windowLengthMs;
            OptionalLong genericMin = genericLimits.min;
            OptionalLong genericMax = genericLimits.max;
            // Scales the change to one limits window, e.g. 100 to 400 over 30000 ms with a 60000
            // ms window gives 300 * 60000 / 30000 = 600.
            double rate = valueDelta * (double) limitsWindowLengthMs / timeDelta;
            // An absent bound always passes, so a rule with only a max of 500 flags the rate 600
            // and accepts any rate up to 500.
            boolean minOutOfLimitCheck = !genericMin.isPresent() || rate >= genericMin.getAsLong();
            boolean maxOutOfLimitCheck = !genericMax.isPresent() || rate <= genericMax.getAsLong();
            // Passes the start point's timestamp as the estimated start of the anomaly; the rate
            // check gives no end estimate.
            processLimitsCheckResults(rule, entityName, !(minOutOfLimitCheck && maxOutOfLimitCheck),
                                OptionalLong.of(startDataPoint.timestamp), OptionalLong.empty());
          }
        }
      }
    }
  }

  /**
   * Receives and processes the results of consecutive limits checks (e.g., min/max) by updating
   * the state for the associated rule and managing anomaly issues.
   *
   * @param rule the rule that was checked
   * @param entityName entity name associated with the data point
   * @param hasIssue whether the current limit check has found an issue
   * @param estimatedStartTimestampMillis the rule evaluation state's calculated timestamp for
   * tracking start of anomalous behavior
   * @param estimatedEndTimestampMillis the rule evaluation state's calculated timestamp for
   * tracking end of anomalous behavior
   */
  final void processLimitsCheckResults(RuleDefinition rule, String entityName, boolean hasIssue, OptionalLong estimatedStartTimestampMillis, OptionalLong estimatedEndTimestampMillis) {
    // A rule without info uses the default info's id, so state and anomalies are keyed by that id.
    int id = (((rule).info == null ? RuleInfo.DEFAULT_INSTANCE : (rule).info)).id;
    DataSource dataSource2 = dataSource;
    RuleEvaluationStateRepository ruleEvaluationStateRepository =
        dataSource2.ruleEvaluationStateRepository();
    RuleEvaluationState ruleEvaluationState =
        ruleEvaluationStateRepository.getRuleEvaluationState(id, entityName);
    // An existing state is rewritten with the new timestamp and verdict, keeping its boundary
    // timestamp; a first state starts with boundary 0.
    if (ruleEvaluationState != null) {
      updateRuleEvaluationState(ruleEvaluationState, hasIssue);
    } else {
      long timestamp = currentBootMillis;
      ruleEvaluationStateRepository.insertRuleEvaluationState(
          new RuleEvaluationState(
              id, entityName, timestamp, hasIssue, (long) 0));
    }

    // Non-alertable rules and in-limit results only update the evaluation state.
    if (hasIssue && rule.alertable) {
      // A true result is taken as an anomaly already on record, now marked ongoing; false leads to
      // building and reporting a new one.
      if (dataSource2
          .anomalyStatusDao()
          .updateStatus(id, entityName, IssueStatus.ONGOING)) {
        ((LoggingApi) ((LoggingApi) LOGGER.atFiner())
            .withInjectedLogSite(
                "com/google/android/apps/turbo/poweranomalyservice/PasRuleAnalyzer",
                "processLimitsCheckResults",
                471,
                "PasRuleAnalyzer.java"))
            .log("Ongoing anomaly detected: %s(%s)", ((rule).info == null ? RuleInfo.DEFAULT_INSTANCE : (rule).info).name, entityName);
      } else {
        ((LoggingApi) ((LoggingApi) LOGGER.atWarning())
            .withInjectedLogSite(
                "com/google/android/apps/turbo/poweranomalyservice/PasRuleAnalyzer",
                "processLimitsCheckResults",
                478,
                "PasRuleAnalyzer.java"))
            .log(
                "New anomaly detected: %s(%s)",
                (((rule).info == null ? RuleInfo.DEFAULT_INSTANCE : (rule).info)).name, entityName);
        ContextualEventReporter contextualEventReporter = dataSource2.resourceHolderDao();
        // An entity type code unknown to the enum falls back to the undefined type, both for the
        // lookup and for the report.
        PowerEntityType fromNumber = PowerEntityType.fromValue(rule.entityTypeCode);
        if (fromNumber == null) {
          fromNumber = PowerEntityType.PWR_ENT_UNDEFINED;
        }
        ResourceHolderEntity resourceHolderEntity =
            (contextualEventReporter).getResourceHolder(fromNumber, entityName);

        // When no resource holder is stored for the entity type and name, the report carries the
        // id -1.
        int id2 = resourceHolderEntity == null ? -1 : resourceHolderEntity.id;
        IssueCallback issueCallback = dataSource2.anomalyStatusDao();
        AnomalyStatusEntityBuilder builder = new AnomalyStatusEntityBuilder();
        RuleInfo ruleInfo = (((RuleDefinition) rule).info == null ? RuleInfo.DEFAULT_INSTANCE : ((RuleDefinition) rule).info);
        builder.setRuleId(ruleInfo.id);
        RuleInfo ruleInfo2 = (((RuleDefinition) rule).info == null ? RuleInfo.DEFAULT_INSTANCE : ((RuleDefinition) rule).info);
        builder.setRuleName(ruleInfo2.name);
        PowerEntityType fromNumber2 = PowerEntityType.fromValue(rule.entityTypeCode);
        if (fromNumber2 == null) {
          fromNumber2 = PowerEntityType.PWR_ENT_UNDEFINED;
        }
        builder.setEntityType(fromNumber2);
        builder.setEntityName(entityName);
        builder.setDataWindowLengthMs(rule.windowLengthMs);
        builder.setResourceHolderId(id2);
        // Boot-relative milliseconds become wall-clock time by adding them to bootInstant, e.g.
        // boot instant T and currentBootMillis 5000 give T plus five seconds.
        builder.setDetectionTimestamp(bootInstant.plus(Duration.ofMillis(currentBootMillis)));
        // Estimated timestamps are converted the same way; an empty estimate stays empty in the
        // report.
        builder.setEstimatedStartTimestamp(estimatedStartTimestampMillis.isPresent()
            ? Optional.of(
                bootInstant.plus(Duration.ofMillis(estimatedStartTimestampMillis.getAsLong())))
            : Optional.empty());
        builder.setEstimatedEndTimestamp(estimatedEndTimestampMillis.isPresent()
            ? Optional.of(
                bootInstant.plus(Duration.ofMillis(estimatedEndTimestampMillis.getAsLong())))
            : Optional.empty());
        builder.setAnomalyState(IssueStatus.NEW);
        builder.setBugreportEnabled(rule.bugreportEnabled);
        builder.setStatsEnabled(rule.statsEnabled);
        // The new anomaly gets its own copy of the rule's pending reactions and starts with no
        // recent reactions.
        builder.setPendingReactions(new HashSet(rule.pendingReactions));
        builder.setRecentReactions(new HashSet());
        issueCallback.report(builder.build());
      }
    }
  }

  /**
   * A helper method called by {@link #processLimitsCheckResults} that updates an already existing
   * rule evaluation state entry.
   *
   * @param ruleEvaluationState a rule evaluation state entity
   * @param hasIssue whether the current limit check has found an issue
   */
  public final void updateRuleEvaluationState(RuleEvaluationState ruleEvaluationState, boolean hasIssue) {
    RuleEvaluationStateRepository ruleEvaluationStateRepository =
        dataSource.ruleEvaluationStateRepository();
    long timestamp = currentBootMillis;
    // Writes a fresh entry for the same rule and entity with the current time and verdict,
    // carrying over the last boundary timestamp unchanged.
    ruleEvaluationStateRepository.insertRuleEvaluationState(
        new RuleEvaluationState(
            ruleEvaluationState.ruleId,
            ruleEvaluationState.entityName,
            timestamp,
            hasIssue,
            ruleEvaluationState.lastBoundaryTimestampBootMillis));
  }

  /** Update the timestamp stored in the rule evaluation state for the given rule and entity. */
  public final void recordEvaluation(int ruleId, String entityName) {
    RuleEvaluationStateRepository ruleEvaluationStateRepository =
        dataSource.ruleEvaluationStateRepository();
    long timestamp = currentBootMillis;
    // Marks the evaluation as clean: no issue, with both the evaluation time and the boundary time
    // set to the current run's time.
    ruleEvaluationStateRepository.insertRuleEvaluationState(
        new RuleEvaluationState(
            ruleId, entityName, timestamp, false, timestamp));
  }
}
