/*
 * Declares the battery advanced info flags once, in a static block, on a single factory. Each
 * BatteryAdvancedInfoSource getter calls b() on the matching static field and casts the result to
 * the type of the default that field was built with. Because the fields are static, every instance
 * reads the same flag objects, including the one the accessor creates, so an instance is only a
 * handle for the interface. Defaults sit beside each flag name in the static block. Getters are
 * not in field order, so match them to fields by name.
 */
package unnamed;

public final class BatteryAdvancedInfoConfig implements BatteryAdvancedInfoSource {

  /**
   * Each field is static final, so the compiler requires the static block to assign it exactly
   * once. A new field needs a matching assignment there and a getter below, and that getter's cast
   * must match the kind of default the field was built with.
   */
  private static final duo aiCoreInferenceAndParsingTimeoutMs;
  private static final duo apexFeedbackApiKey;
  private static final duo apexFeedbackAppId;
  private static final duo apexFeedbackServerAddress;
  private static final duo batteryAdvancedInfoEnabled;
  private static final duo batteryUsageSummaryAicoreFeatureId;
  private static final duo batteryUsageSummaryAicoreModelVersion;
  private static final duo genAiResultCacheExpirationPeriodMs;
  private static final duo genAiServiceLoggerEnabled;
  private static final duo genAiServiceRequestTimeoutMs;
  private static final duo modelContainsValidHistoricalDataDaysThresholdMs;
  private static final duo modelContainsValidHistoricalDataEnabled;
  private static final duo modelInferenceTargetReplyLengthMax;
  private static final duo modelInferenceTargetReplyLengthMin;
  private static final duo modelInferenceTemperature;
  private static final duo modelInferenceTopK;
  private static final duo modelPrefetchEnabled;
  private static final duo postProcessingBreakLinesBySentenceRuleEnabled;
  private static final duo postProcessingCapitalizeSentenceRuleEnabled;
  private static final duo postProcessingJsonParseCompatRuleEnabled;
  private static final duo postProcessingJsonParseCompatRuleTargetField;
  private static final duo postProcessingTruncateLastBulletRuleConsumptionThreshold;
  private static final duo postProcessingTruncateLastBulletRuleDrainRateThreshold;
  private static final duo postProcessingTruncateLastBulletRuleEnabled;
  private static final duo postProcessingTruncateLastBulletRuleLowDropThreshold;
  private static final duo promptConstructionAppContextHighBackgroundBatteryLevelThreshold;
  private static final duo promptConstructionAppContextHighBackgroundRatioThreshold;
  private static final duo promptConstructionAppContextHighDrainBatteryLevelThreshold;
  private static final duo promptConstructionAppContextHighDrainRateMultiplier;
  private static final duo promptConstructionAppContextHighUsageBatteryLevelThreshold;
  private static final duo promptConstructionAppContextHighUsageMultiplier;
  private static final duo promptConstructionComparisonRelativeDiffThreshold;
  private static final duo promptConstructionDefaultEstimatedMah;
  private static final duo promptConstructionLowConsumptionPercentageThreshold;
  private static final duo promptConstructionMaxTopApps;
  private static final duo promptConstructionMinimumAppBatteryCapacityPercentageThreshold;
  private static final duo promptConstructionMinimumAppSharedConsumptionPercentageThreshold;

  static {
    // The constructor takes the same seven arguments as the factory in BatteryEventConfig. The
    // object returned by allowOverrides().build() is the one every flag below is built from, so
    // all of them share whatever that chain sets up.
    FlagFactory builder = new FlagFactory(
            "phenotypeFlags",
            null,
            "",
            "",
            false,
            false,
            false
    ).allowOverrides().build();

    // Default 121000 ms is 121 s, which is 1000 ms above the 120000 ms default of
    // genAiServiceRequestTimeoutMs. The two are separate flags, so overriding one leaves the other
    // at its own value.
    aiCoreInferenceAndParsingTimeoutMs = builder.m("BatteryAdvancedInfo__aicore_inference_and_parsing_timeout_ms", 121000L);
    // The three feedback string flags take literal defaults, and their getters cast b() to String.
    apexFeedbackApiKey = builder.n("BatteryAdvancedInfo__apex_feedback_api_key", "YOUR_API_KEY");
    apexFeedbackAppId = builder.n("BatteryAdvancedInfo__apex_feedback_app_id", "YOUR_APP_ID");
    apexFeedbackServerAddress = builder.n("BatteryAdvancedInfo__apex_feedback_server_address", "autopush-apex-apis-pa.sandbox.googleapis.com");
    builder.m("BatteryAdvancedInfo__battery_advanced_info_available_core_version", 417416L);
    // Defaults to false, so isBatteryAdvancedInfoEnabled reports false while the default is in
    // effect. The logger and historical data flags below default to true.
    batteryAdvancedInfoEnabled = builder.o("BatteryAdvancedInfo__battery_advanced_info_enabled", false);
    // Built with a ValueConverter(9) and an encoded string default instead of a plain literal; the
    // ordered result types flag further down uses the same converter argument.
    builder.p("BatteryAdvancedInfo__battery_advanced_info_supported_languages", new ValueConverter(9), "CgJlbg");
    batteryUsageSummaryAicoreFeatureId = builder.m("BatteryAdvancedInfo__battery_usage_summary_aicore_feature_id", 2611L);
    batteryUsageSummaryAicoreModelVersion = builder.m("BatteryAdvancedInfo__battery_usage_summary_aicore_model_version", 0L);
    builder.m("BatteryAdvancedInfo__even_hour_buffer_duration_for_new_battery_usage_slot_ready_ms", 120000L);
    // Default 300000 ms, which is 5 minutes.
    genAiResultCacheExpirationPeriodMs = builder.m("BatteryAdvancedInfo__gen_ai_result_cache_expiration_period_ms", 300000L);
    genAiServiceLoggerEnabled = builder.o("BatteryAdvancedInfo__gen_ai_service_logger_enabled", true);
    // Default 120000 ms, which is 2 minutes.
    genAiServiceRequestTimeoutMs = builder.m("BatteryAdvancedInfo__gen_ai_service_request_timeout_ms", 120000L);
    // Despite the days wording in the name, the value is in milliseconds: 1209600000 / 86400000 ms
    // per day = 14 days.
    modelContainsValidHistoricalDataDaysThresholdMs = builder.m("BatteryAdvancedInfo__model_contains_valid_historical_data_days_threshold_ms", 1209600000L);
    modelContainsValidHistoricalDataEnabled = builder.o("BatteryAdvancedInfo__model_contains_valid_historical_data_enabled", true);
    // Default bounds are 3 for min and 256 for max. The two are stored independently, so keeping
    // min at or below max is up to whoever sets them.
    modelInferenceTargetReplyLengthMax = builder.m("BatteryAdvancedInfo__model_inference_target_reply_length_max", 256L);
    modelInferenceTargetReplyLengthMin = builder.m("BatteryAdvancedInfo__model_inference_target_reply_length_min", 3L);
    // Temperature defaults to 0.0 and top k to 3. Temperature is built with a double default and
    // read back as Double, while top k is built with a long default and read back as Long.
    modelInferenceTemperature = builder.l("BatteryAdvancedInfo__model_inference_temperature", 0.0);
    modelInferenceTopK = builder.m("BatteryAdvancedInfo__model_inference_top_k", 3L);
    // Prefetch defaults to true; the retry count built after it takes a long default of 5.
    modelPrefetchEnabled = builder.o("BatteryAdvancedInfo__model_prefetch_enabled", true);
    builder.m("BatteryAdvancedInfo__model_prefetch_retry_count", 5L);
    builder.p("BatteryAdvancedInfo__ordered_gen_ai_result_types", new ValueConverter(9), "Ci5HRU5fQUlfUkVTVUxUX1RZUEVfVVNBR0VfUFJPRklMRSx1c2FnZV9wcm9maWxlCihHRU5fQUlfUkVTVUxUX1RZUEVfU1VNTUFSWSxzaG9ydF9zdW1tYXJ5Ci1HRU5fQUlfUkVTVUxUX1RZUEVfQU5BTFlTSVMsZGV0YWlsZWRfYW5hbHlzaXM");
    // The break-lines, capitalize and JSON-compat rules all default to true, and the JSON-compat
    // rule's target field defaults to the plain string short_summary.
    postProcessingBreakLinesBySentenceRuleEnabled = builder.o("BatteryAdvancedInfo__post_processing_break_lines_by_sentence_rule_enabled", true);
    postProcessingCapitalizeSentenceRuleEnabled = builder.o("BatteryAdvancedInfo__post_processing_capitalize_sentence_rule_enabled", true);
    postProcessingJsonParseCompatRuleEnabled = builder.o("BatteryAdvancedInfo__post_processing_json_parse_compat_rule_enabled", true);
    postProcessingJsonParseCompatRuleTargetField = builder.n("BatteryAdvancedInfo__post_processing_json_parse_compat_rule_target_field", "short_summary");
    // The three truncate-last-bullet thresholds are doubles. The rule's enabled flag, built
    // between them, defaults to false, unlike the other post-processing rules.
    postProcessingTruncateLastBulletRuleConsumptionThreshold = builder.l("BatteryAdvancedInfo__post_processing_truncate_last_bullet_rule_consumption_threshold", 10.0);
    postProcessingTruncateLastBulletRuleDrainRateThreshold = builder.l("BatteryAdvancedInfo__post_processing_truncate_last_bullet_rule_drain_rate_threshold", 4.32);
    postProcessingTruncateLastBulletRuleEnabled = builder.o("BatteryAdvancedInfo__post_processing_truncate_last_bullet_rule_enabled", false);
    postProcessingTruncateLastBulletRuleLowDropThreshold = builder.l("BatteryAdvancedInfo__post_processing_truncate_last_bullet_rule_low_drop_threshold", 5.0);
    // App context values come in pairs of a battery level threshold and a multiplier or ratio,
    // each its own double flag with its own default. Examples: 5.0 with 1.8 for high drain, and
    // 5.0 with 1.4 for high usage.
    promptConstructionAppContextHighBackgroundBatteryLevelThreshold = builder.l("BatteryAdvancedInfo__prompt_construction_app_context_high_background_battery_level_threshold", 2.5);
    promptConstructionAppContextHighBackgroundRatioThreshold = builder.l("BatteryAdvancedInfo__prompt_construction_app_context_high_background_ratio_threshold", 0.5);
    promptConstructionAppContextHighDrainBatteryLevelThreshold = builder.l("BatteryAdvancedInfo__prompt_construction_app_context_high_drain_battery_level_threshold", 5.0);
    promptConstructionAppContextHighDrainRateMultiplier = builder.l("BatteryAdvancedInfo__prompt_construction_app_context_high_drain_rate_multiplier", 1.8);
    promptConstructionAppContextHighUsageBatteryLevelThreshold = builder.l("BatteryAdvancedInfo__prompt_construction_app_context_high_usage_battery_level_threshold", 5.0);
    promptConstructionAppContextHighUsageMultiplier = builder.l("BatteryAdvancedInfo__prompt_construction_app_context_high_usage_multiplier", 1.4);
    // A relative difference of 0.1 is 10 percent.
    promptConstructionComparisonRelativeDiffThreshold = builder.l("BatteryAdvancedInfo__prompt_construction_comparison_relative_diff_threshold", 0.1);
    builder.l("BatteryAdvancedInfo__prompt_construction_comparison_screen_time_minutes_diff_threshold", 10.0);
    // Defaults to 4500.0 and is a double, like the other prompt construction values except the two
    // max app counts, which take long defaults of 2 and 3.
    promptConstructionDefaultEstimatedMah = builder.l("BatteryAdvancedInfo__prompt_construction_default_estimated_mah", 4500.0);
    promptConstructionLowConsumptionPercentageThreshold = builder.l("BatteryAdvancedInfo__prompt_construction_low_consumption_percentage_threshold", 5.0);
    builder.m("BatteryAdvancedInfo__prompt_construction_max_routine_apps", 2L);
    promptConstructionMaxTopApps = builder.m("BatteryAdvancedInfo__prompt_construction_max_top_apps", 3L);
    promptConstructionMinimumAppBatteryCapacityPercentageThreshold = builder.l("BatteryAdvancedInfo__prompt_construction_minimum_app_battery_capacity_percentage_threshold", 0.2);
    promptConstructionMinimumAppSharedConsumptionPercentageThreshold = builder.l("BatteryAdvancedInfo__prompt_construction_minimum_app_shared_consumption_percentage_threshold", 5.0);
  }

  @Override
  public final String getApexFeedbackAppId() {
    // Like every getter here, this calls b() on the static field each time and keeps no copy in
    // this class. The cast throws ClassCastException if b() returns anything other than a String.
    return (String) apexFeedbackAppId.b();
  }

  @Override
  public final String getApexFeedbackServerAddress() {
    return (String) apexFeedbackServerAddress.b();
  }

  @Override
  public final String getPostProcessingJsonParseCompatRuleTargetField() {
    return (String) postProcessingJsonParseCompatRuleTargetField.b();
  }

  @Override
  public final boolean isBatteryAdvancedInfoEnabled() {
    // The Boolean cast is unboxed to boolean on return, so a null from b() would throw
    // NullPointerException here instead of reading as false.
    return (Boolean) batteryAdvancedInfoEnabled.b();
  }

  @Override
  public final boolean isGenAiServiceLoggerEnabled() {
    return (Boolean) genAiServiceLoggerEnabled.b();
  }

  @Override
  public final boolean isModelContainsValidHistoricalDataEnabled() {
    return (Boolean) modelContainsValidHistoricalDataEnabled.b();
  }

  @Override
  public final boolean isModelPrefetchEnabled() {
    return (Boolean) modelPrefetchEnabled.b();
  }

  @Override
  public final boolean isPostProcessingBreakLinesBySentenceRuleEnabled() {
    return (Boolean) postProcessingBreakLinesBySentenceRuleEnabled.b();
  }

  @Override
  public final boolean isPostProcessingCapitalizeSentenceRuleEnabled() {
    return (Boolean) postProcessingCapitalizeSentenceRuleEnabled.b();
  }

  @Override
  public final boolean isPostProcessingJsonParseCompatRuleEnabled() {
    return (Boolean) postProcessingJsonParseCompatRuleEnabled.b();
  }

  @Override
  public final boolean isPostProcessingTruncateLastBulletRuleEnabled() {
    return (Boolean) postProcessingTruncateLastBulletRuleEnabled.b();
  }

  @Override
  public final double getModelInferenceTemperature() {
    // Double getters unbox the same way. A flag built with a long default would fail this cast,
    // since a Long is not a Double.
    return (Double) modelInferenceTemperature.b();
  }

  @Override
  public final double getPostProcessingTruncateLastBulletRuleConsumptionThreshold() {
    return (Double) postProcessingTruncateLastBulletRuleConsumptionThreshold.b();
  }

  @Override
  public final double getPostProcessingTruncateLastBulletRuleDrainRateThreshold() {
    return (Double) postProcessingTruncateLastBulletRuleDrainRateThreshold.b();
  }

  @Override
  public final double getPostProcessingTruncateLastBulletRuleLowDropThreshold() {
    return (Double) postProcessingTruncateLastBulletRuleLowDropThreshold.b();
  }

  @Override
  public final double getPromptConstructionAppContextHighBackgroundBatteryLevelThreshold() {
    return (Double) promptConstructionAppContextHighBackgroundBatteryLevelThreshold.b();
  }

  @Override
  public final double getPromptConstructionAppContextHighBackgroundRatioThreshold() {
    return (Double) promptConstructionAppContextHighBackgroundRatioThreshold.b();
  }

  @Override
  public final double getPromptConstructionAppContextHighDrainBatteryLevelThreshold() {
    return (Double) promptConstructionAppContextHighDrainBatteryLevelThreshold.b();
  }

  @Override
  public final double getPromptConstructionAppContextHighDrainRateMultiplier() {
    return (Double) promptConstructionAppContextHighDrainRateMultiplier.b();
  }

  @Override
  public final double getPromptConstructionAppContextHighUsageBatteryLevelThreshold() {
    return (Double) promptConstructionAppContextHighUsageBatteryLevelThreshold.b();
  }

  @Override
  public final double getPromptConstructionAppContextHighUsageMultiplier() {
    return (Double) promptConstructionAppContextHighUsageMultiplier.b();
  }

  @Override
  public final double getPromptConstructionComparisonRelativeDiffThreshold() {
    return (Double) promptConstructionComparisonRelativeDiffThreshold.b();
  }

  @Override
  public final double getPromptConstructionDefaultEstimatedMah() {
    return (Double) promptConstructionDefaultEstimatedMah.b();
  }

  @Override
  public final double getPromptConstructionLowConsumptionPercentageThreshold() {
    return (Double) promptConstructionLowConsumptionPercentageThreshold.b();
  }

  @Override
  public final double getPromptConstructionMinimumAppBatteryCapacityPercentageThreshold() {
    return (Double) promptConstructionMinimumAppBatteryCapacityPercentageThreshold.b();
  }

  @Override
  public final double getPromptConstructionMinimumAppSharedConsumptionPercentageThreshold() {
    return (Double) promptConstructionMinimumAppSharedConsumptionPercentageThreshold.b();
  }

  @Override
  public final long getAiCoreInferenceAndParsingTimeoutMs() {
    // Read as Long to match the 121000L default; callers get milliseconds.
    return (Long) aiCoreInferenceAndParsingTimeoutMs.b();
  }

  @Override
  public final long getBatteryUsageSummaryAicoreFeatureId() {
    return (Long) batteryUsageSummaryAicoreFeatureId.b();
  }

  @Override
  public final long getBatteryUsageSummaryAicoreModelVersion() {
    return (Long) batteryUsageSummaryAicoreModelVersion.b();
  }

  @Override
  public final long getGenAiResultCacheExpirationPeriodMs() {
    return (Long) genAiResultCacheExpirationPeriodMs.b();
  }

  @Override
  public final long getGenAiServiceRequestTimeoutMs() {
    return (Long) genAiServiceRequestTimeoutMs.b();
  }

  @Override
  public final long getModelContainsValidHistoricalDataDaysThresholdMs() {
    return (Long) modelContainsValidHistoricalDataDaysThresholdMs.b();
  }

  @Override
  public final long getModelInferenceTargetReplyLengthMax() {
    return (Long) modelInferenceTargetReplyLengthMax.b();
  }

  @Override
  public final long getModelInferenceTargetReplyLengthMin() {
    return (Long) modelInferenceTargetReplyLengthMin.b();
  }

  @Override
  public final long getModelInferenceTopK() {
    return (Long) modelInferenceTopK.b();
  }

  @Override
  public final long getPromptConstructionMaxTopApps() {
    return (Long) promptConstructionMaxTopApps.b();
  }

  /**
   * Declared after the long getters, out of field order, but it reads apexFeedbackApiKey like the
   * other String getters.
   */
  @Override
  public final String getApexFeedbackApiKey() {
    return (String) apexFeedbackApiKey.b();
  }
}
