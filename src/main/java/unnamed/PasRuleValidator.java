/*
 * Checks a rule's optional min and max limits and reports the first problem found. Each failure
 * logs the rule id and name with a reason through logLimitsIssue and returns false; true means the
 * pair is usable.
 */
package unnamed;

import java.util.OptionalLong;

final class PasRuleValidator {
    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/poweranomalyservice/PasRuleValidator");

    /**
     * At least one bound must be present, any present bound must be non-negative, and min must not
     * exceed max when both are present. Equal bounds pass: min 5 with max 3 fails as "min > max",
     * while 5 and 5 is valid.
     */
    public static boolean validateLimits(int n, String string, String string2, OptionalLong optionalLong, OptionalLong optionalLong2) {
        long l;
        boolean bl = optionalLong.isPresent();
        boolean bl2 = optionalLong2.isPresent();
        if (!bl && !bl2) {
            PasRuleValidator.logLimitsIssue(n, string, string2, "no min and no max");
            return false;
        }
        // A missing bound defaults to 0 here, but each check below only uses a value whose bound
        // is present.
        long l2 = optionalLong.orElse(0L);
        long l3 = optionalLong2.orElse(0L);
        if (bl && l2 < 0L) {
            PasRuleValidator.logLimitsIssue(n, string, string2, "negative min");
            return false;
        }
        if (bl2 && l3 < 0L) {
            PasRuleValidator.logLimitsIssue(n, string, string2, "negative max");
            return false;
        }
        if (bl && bl2 && l2 > (l = Long.valueOf(l3).longValue())) {
            PasRuleValidator.logLimitsIssue(n, string, string2, "min > max");
            return false;
        }
        return true;
    }

    /**
     * The message names the kind of limits (string2), the reason, the rule id, and the rule name.
     */
    public static void logLimitsIssue(int n, String string, String string2, String string3) {
        logger.atWarning().withInjectedLogSite("com/google/android/apps/turbo/poweranomalyservice/PasRuleValidator", "logLimitsIssue", 215, "PasRuleValidator.java").log("%s limits encountered with %s (%d: %s).", (Object)string2, (Object)string3, n, (Object)string);
    }
}
