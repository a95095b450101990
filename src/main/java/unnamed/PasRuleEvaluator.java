/*
 * Holds the storage, data provider, rule mapper and analyzer used for rule evaluation, together
 * with evaluation bookkeeping fields that start as not loaded and time 0. obtainConfigurationData
 * supplies the PasConfig, falling back to the default instance so callers never receive null.
 */
package unnamed;

import java.util.List;

public final class PasRuleEvaluator {
    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/poweranomalyservice/PasRuleEvaluator");
    public boolean configLoaded = false;
    public long lastEvaluationTime = 0;
    public List rules;
    public final PasStorage storage;
    public final PasDataProvider dataProvider;
    public final PasRuleMapper ruleMapper;
    public final PasRuleAnalyzer ruleAnalyzer;

    public PasRuleEvaluator(PasStorage pasStorage, PasDataProvider pasDataProvider, PasRuleMapper pasRuleMapper, PasRuleAnalyzer pasRuleAnalyzer) {
        logger.atInfo().withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasRuleEvaluator", "<init>", 53, "PasRuleEvaluator.java").log("Rule evaluator created.");
        storage = pasStorage;
        dataProvider = pasDataProvider;
        ruleMapper = pasRuleMapper;
        ruleAnalyzer = pasRuleAnalyzer;
    }

    /**
     * A null config from the holder is logged as severe, and evaluation continues with
     * PasConfig.DEFAULT_INSTANCE.
     */
    public static final PasConfig obtainConfigurationData() {
        PasConfig pasConfig = PowerAnomalyHolder.getPasConfig();
        if (pasConfig == null) {
            logger.atSevere().withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasRuleEvaluator", "obtainConfigurationData", 200, "PasRuleEvaluator.java").log("Failed to obtain PasConfig; using default config for rule evaluation.");
            pasConfig = PasConfig.DEFAULT_INSTANCE;
        }
        return pasConfig;
    }
}
