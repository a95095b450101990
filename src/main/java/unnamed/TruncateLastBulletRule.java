/*
 * Removes the last line of a summary, usually its final bullet, when the prompt data lists no top
 * apps and the battery drop is large enough. Each decision is logged through recorder with small
 * callback objects. The text is left unchanged when prompt data is missing, when top apps are
 * present, when the thresholds are not met, or when the trimmed summary has no newline after its
 * first character.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class TruncateLastBulletRule implements PostProcessingRule {
    private final EventLog recorder;

    public TruncateLastBulletRule(Buffer2 buffer2) {
        buffer2.getClass();
        // The event log is built around this rule's own logger.
        this.recorder = buffer2.eventLogFor(GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/genaiservice/service/postprocessing/TruncateLastBulletRule"));
    }

    @Override
    public final boolean appliesTo(GenAiResultType resultType) {
        return GenAiRequests.supports(resultType);
    }

    @Override
    public final boolean isEnabled() {
        return BatteryAdvancedInfoAccessor.INSTANCE.getConfig().truncateLastBulletRuleEnabled();
    }

    @Override
    public final String process(String summary, PostProcessingContext context) {
        summary.getClass();
        PromptData promptData = context.promptData;
        if (promptData == null) {
            return summary;
        }
        boolean hasTopApps = !promptData.topApps.isEmpty();
        this.recorder.record(new RuleDecisionLogger(hasTopApps, 0));
        // Only summaries without top apps are considered for truncation
        if (hasTopApps) {
            return summary;
        }
        double d = promptData.consumptionPercentage;
        // Milliseconds to hours. For example, 7,200,000 ms is 2 hours, and a 10% drop over that
        // time gives a rate of 5% per hour.
        double d2 = promptData.dischargingDurationMs / 3600000.0d;
        double d3 = 0.0d;
        // A zero or negative duration leaves the rate at 0, which avoids division by zero.
        if (d2 > 0.0d) {
            d3 = d / d2;
        }
        BatteryAdvancedInfoAccessor batteryAdvancedInfoAccessor = BatteryAdvancedInfoAccessor.INSTANCE;
        double dB = batteryAdvancedInfoAccessor.getConfig().consumptionThreshold();
        double dD = batteryAdvancedInfoAccessor.getConfig().lowDropThreshold();
        double dC = batteryAdvancedInfoAccessor.getConfig().drainRateThreshold();
        this.recorder.record(new DischargeThresholdLogger(d, d2, d3, dB, dD, dC));
        // Passes when the drop alone reaches the consumption threshold, or when the drop reaches
        // the low-drop threshold and the rate reaches the drain-rate threshold.
        boolean meetsThresholds = d >= dB || (d >= dD && d3 >= dC);
        this.recorder.record(new RuleDecisionLogger(meetsThresholds, 2));
        if (!meetsThresholds) {
            return summary;
        }
        String string = StringsKt.trim(summary).toString();
        // Finds the last newline in the trimmed text; a result of 0 or -1 means there is only one
        // line, so nothing is cut.
        int iH = StringsKt.lastIndexOf(string, "\n", StringsKt.getLastIndex(string), false);
        if (iH <= 0) {
            this.recorder.record(new DatabaseTask2(15));
            return summary;
        }
        this.recorder.record(new DatabaseTask2(14));
        String strSubstring = string.substring(0, iH);
        strSubstring.getClass();
        // Keeps everything before the last newline and trims the trailing whitespace left behind.
        return StringsKt.trim(strSubstring).toString();
    }
}
