package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalLong;

/**
 * Evaluates monitoring rules using the rule mapper and the rule analyzer.
 */
public final class RuleEvaluator {

  public static final GoogleLogger LOGGER =
      GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/poweranomalyservice/PasRuleEvaluator");
  public final DataSource dataSource;
  public final RuleAnalyzer ruleAnalyzer;
  public final RuleMapper ruleMapper;
  public final StatsTracker statsTracker;
  /**
   * ready starts false, rules starts null, and lastEvaluationBootMillis starts at 0 until they are
   * assigned.
   */
  public boolean ready = false;
  public List rules;
  public long lastEvaluationBootMillis = 0L;

  /** Creates a new RuleEvaluator instance. */
  public RuleEvaluator(
      DataSource dataSource,
      StatsTracker statsTracker,
      RuleMapper ruleMapper,
      RuleAnalyzer ruleAnalyzer) {
    ((LoggingApi) ((LoggingApi) LOGGER.atInfo())
        .withInjectedLogSite(
            "com/google/android/apps/turbo/poweranomalyservice/PasRuleEvaluator",
            "<init>",
            53,
            "PasRuleEvaluator.java"))
        .log("Rule evaluator created.");
    this.dataSource = dataSource;
    this.statsTracker = statsTracker;
    this.ruleMapper = ruleMapper;
    this.ruleAnalyzer = ruleAnalyzer;
  }

  /**
   * Returns the configuration data required for rule evaluation.
   *
   * <p>This method obtains the {@link PasConfig} from the PowerAnomalyHolder. If no configuration
   * is available, it falls back to the default configuration instance.
   */
  public static final PasConfig obtainConfigurationData() {
    // Never returns null; when no config is found, callers get the default instance's values
    // instead of an error.
    PasConfig config = PowerAnomalyHolder.getPasConfig();
    if (config == null) {
      ((LoggingApi) ((LoggingApi) LOGGER.atSevere())
          .withInjectedLogSite(
              "com/google/android/apps/turbo/poweranomalyservice/PasRuleEvaluator",
              "obtainConfigurationData",
              200,
              "PasRuleEvaluator.java"))
          .log("Failed to obtain PasConfig; using default config for rule evaluation.");
      config = PasConfig.DEFAULT_INSTANCE;
    }
    return config;
  }

  /** Maps the configured rules by name and id, and makes them the rules to evaluate. */
  public final void loadRules() {
    List configured = obtainConfigurationData().rules;
    Map byName = new HashMap();
    Map byId = new HashMap();
    for (RuleDefinition rule : (List<RuleDefinition>) configured) {
      RuleInfo info = rule.info == null ? RuleInfo.DEFAULT_INSTANCE : rule.info;
      byName.put(info.name, rule);
      byId.put(info.id, rule);
    }
    ruleMapper.rulesByName = byName;
    ruleMapper.rulesById = byId;
    ruleMapper.initialized = true;
    rules = new ArrayList(configured);
    ready = true;
  }

  /**
   * Evaluates every rule on the stored power data of each entity of its type. Anomalies start
   * the run as cleared; the analyzer sets those it finds again back to ongoing and reports the
   * new ones.
   */
  public final void evaluateRules() {
    statsTracker.startTimer(PhaseDuration.RULE_EVALUATION_PHASE);
    if (!ready) {
      LOGGER.atSevere().log("Attempted rule evaluation without first loading rules.");
      statsTracker.increment(ErrorCategory.INFRASTRUCTURE);
    } else {
      long now = SystemClock.elapsedRealtime();
      ruleAnalyzer.currentBootMillis = now;
      ruleAnalyzer.bootInstant =
          ruleAnalyzer.instantEstimator.estimateInstantAtBoot(RuleAnalyzer.ONE_SECOND).instant;
      AnomalyStatusDaoImpl anomalies = (AnomalyStatusDaoImpl) dataSource.anomalyStatusDao();
      DBUtil.runBlockingTransaction(anomalies.database, false, true, new SqlQueryTask(IssueStatus.CLEARED, 18));
      RequestHeaders powerData = dataSource.powerDataDao();
      RoomDatabase database = (RoomDatabase) powerData.requestBuilder;
      Map namesByType = (Map) DBUtil.runBlockingTransaction(database, true, false, new SwitchFunction(powerData, 1));
      for (RuleDefinition rule : (List<RuleDefinition>) rules) {
        PowerEntityType type = PowerEntityType.fromValue(rule.entityTypeCode);
        for (String entityName : (List<String>) namesByType.getOrDefault(type, new ArrayList())) {
          try {
            List rows = (List) DBUtil.runBlockingTransaction(database, true, false,
                new QueryDispatcher(entityName, type, 15));
            ruleAnalyzer.checkAndProcessRateOfChangeLimits(rule, entityName, rows,
                RuleEvaluator::toGenericLimits, (row, limits) -> PowerStatsUtils.rowValue((PowerDataRow) row));
          } catch (RuntimeException e) {
            LOGGER.atSevere().withCause(e).log("Failed to evaluate rule %d on %s", rule.info == null ? 0 : rule.info.id, entityName);
            statsTracker.increment(ErrorCategory.RULE_EVALUATION);
          }
        }
      }
      lastEvaluationBootMillis = now;
    }
    statsTracker.stopTimer(PhaseDuration.RULE_EVALUATION_PHASE);
  }

  /** The rate-of-change limits of the rule, empty when they are not valid. */
  static Optional toGenericLimits(Object ruleObject) {
    RuleDefinition rule = (RuleDefinition) ruleObject;
    RuleInfo info = rule.info == null ? RuleInfo.DEFAULT_INSTANCE : rule.info;
    RangeLimit limits = rule.rateOfChangeLimits == null ? RangeLimit.DEFAULT_INSTANCE : rule.rateOfChangeLimits;
    // Bit 1 marks the minimum as set, bit 2 the maximum.
    OptionalLong min = (limits.flags & 1) != 0 ? OptionalLong.of(limits.minValue) : OptionalLong.empty();
    OptionalLong max = (limits.flags & 2) != 0 ? OptionalLong.of(limits.maxValue) : OptionalLong.empty();
    if (!RuleValidator.validateLimits(info.id, info.name, "Rate of change", min, max)) {
      return Optional.empty();
    }
    return Optional.of(new GenericLimits(rule.windowLengthMs, min, max, ImmutableList.of()));
  }
}
