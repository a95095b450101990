package unnamed;

import java.util.List;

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
}
