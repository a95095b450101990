/*
 * Declares the read-only flag getters that an advanced battery info configuration must supply.
 * These cover feedback identifiers, model and inference tuning, post-processing rule switches and
 * thresholds, and prompt-construction thresholds and timeouts. Default aliases forward each
 * post-processing flag and the historical-data threshold to one of those getters. Implementers
 * supply only the abstract getters. Each alias can still be overridden, and an overridden alias
 * then stops following the getter it normally mirrors.
 */
package unnamed;

/**
 * Read-only view of the flags BatteryAdvancedInfoConfig serves.
 */
public interface BatteryAdvancedInfoSource {
  String getApexFeedbackAppId();

  String getApexFeedbackServerAddress();

  String getPostProcessingJsonParseCompatRuleTargetField();

  boolean isBatteryAdvancedInfoEnabled();

  boolean isGenAiServiceLoggerEnabled();

  boolean isModelContainsValidHistoricalDataEnabled();

  boolean isModelPrefetchEnabled();

  boolean isPostProcessingBreakLinesBySentenceRuleEnabled();

  boolean isPostProcessingCapitalizeSentenceRuleEnabled();

  boolean isPostProcessingJsonParseCompatRuleEnabled();

  boolean isPostProcessingTruncateLastBulletRuleEnabled();

  double getModelInferenceTemperature();

  double getPostProcessingTruncateLastBulletRuleConsumptionThreshold();

  double getPostProcessingTruncateLastBulletRuleDrainRateThreshold();

  double getPostProcessingTruncateLastBulletRuleLowDropThreshold();

  double getPromptConstructionAppContextHighBackgroundBatteryLevelThreshold();

  double getPromptConstructionAppContextHighBackgroundRatioThreshold();

  double getPromptConstructionAppContextHighDrainBatteryLevelThreshold();

  double getPromptConstructionAppContextHighDrainRateMultiplier();

  double getPromptConstructionAppContextHighUsageBatteryLevelThreshold();

  double getPromptConstructionAppContextHighUsageMultiplier();

  double getPromptConstructionComparisonRelativeDiffThreshold();

  double getPromptConstructionDefaultEstimatedMah();

  double getPromptConstructionLowConsumptionPercentageThreshold();

  double getPromptConstructionMinimumAppBatteryCapacityPercentageThreshold();

  double getPromptConstructionMinimumAppSharedConsumptionPercentageThreshold();

  long getAiCoreInferenceAndParsingTimeoutMs();

  long getBatteryUsageSummaryAicoreFeatureId();

  long getBatteryUsageSummaryAicoreModelVersion();

  long getGenAiResultCacheExpirationPeriodMs();

  long getGenAiServiceRequestTimeoutMs();

  long getModelContainsValidHistoricalDataDaysThresholdMs();

  long getModelInferenceTargetReplyLengthMax();

  long getModelInferenceTargetReplyLengthMin();

  long getModelInferenceTopK();

  long getPromptConstructionMaxTopApps();

  /**
   * This getter sits apart from the other two feedback getters but is abstract like them, so every
   * implementation must supply it.
   */
  String getApexFeedbackApiKey();

  // The post-processing rules' flags, under the names the rules read them by.
  default boolean parseJsonOutputCompatRuleEnabled() {
    // Each alias below only forwards, so a change in the matching getter reaches every caller of
    // either name.
    return isPostProcessingJsonParseCompatRuleEnabled();
  }

  default String legacyOutputKey() {
    return getPostProcessingJsonParseCompatRuleTargetField();
  }

  /**
   * This alias reads the capitalize-sentence flag, not a line-break one; the
   * break-lines-by-sentence flag is read by sentenceSplitRuleEnabled.
   */
  default boolean lineFormatRuleEnabled() {
    return isPostProcessingCapitalizeSentenceRuleEnabled();
  }

  default boolean sentenceSplitRuleEnabled() {
    return isPostProcessingBreakLinesBySentenceRuleEnabled();
  }

  default boolean truncateLastBulletRuleEnabled() {
    return isPostProcessingTruncateLastBulletRuleEnabled();
  }

  /**
   * The three truncate-last-bullet thresholds come back as the getter's double unchanged, with no
   * range check or scaling here.
   */
  default double consumptionThreshold() {
    return getPostProcessingTruncateLastBulletRuleConsumptionThreshold();
  }

  default double lowDropThreshold() {
    return getPostProcessingTruncateLastBulletRuleLowDropThreshold();
  }

  default double drainRateThreshold() {
    return getPostProcessingTruncateLastBulletRuleDrainRateThreshold();
  }

  /** Battery history older than this (from first use) is enough for the model. */
  default long batteryStatsMaxAgeMillis() {
    // The value passes through exactly as the getter returns it; no conversion from days to
    // milliseconds happens in this method.
    return getModelContainsValidHistoricalDataDaysThresholdMs();
  }
}
