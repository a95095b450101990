package unnamed;

import java.util.OptionalLong;

/**
 * Implements basic validation logic to ensure that the min and max limits are set properly. Limits
 * below 0 are not allowed, and min may not exceed max. {@link OptionalLong#isPresent()} must be
 * true for at least one of the limits for the check to pass.
 */
final class RuleValidator {

  public static final GoogleLogger LOGGER =
      GoogleLogger.forInjectedClassName("com/google/android/apps/turbo/poweranomalyservice/PasRuleValidator");

  /**
   * Logs an issue with the rule limits.
   *
   * @param ruleId rule ID
   * @param limitsIssue description of a detected issue with the limits
   */
  public static void logLimitsIssue(
      int ruleId, String entityName, String name, String limitsIssue) {
    ((LoggingApi) ((LoggingApi) LOGGER.atWarning())
        .withInjectedLogSite(
            "com/google/android/apps/turbo/poweranomalyservice/PasRuleValidator",
            "logLimitsIssue",
            215,
            "PasRuleValidator.java"))
        .log(
            "%s limits encountered with %s (%d: %s).",
            name, limitsIssue, ruleId, entityName);
  }

  /**
   * Validates constraints on the limit fields: at least one of min or max present, neither
   * negative, and min not greater than max.
   *
   * @param ruleId rule ID
   * @param min minimum numeric value used to compare with the created data point for the rule
   * @param max maximum numeric value used to compare with the created data point for the rule
   */
  public static boolean validateLimits(int ruleId, String entityName, String name, OptionalLong min, OptionalLong max) {
    boolean isMinPresent = min.isPresent();
    boolean isMaxPresent = max.isPresent();
    if (!isMinPresent && !isMaxPresent) {
      logLimitsIssue(ruleId, entityName, name, "no min and no max");
      return false;
    }
    // These defaults are read only when the matching limit is present.
    long minValue = min.orElse((long) 0);
    long maxValue = max.orElse((long) 0);
    // Zero is allowed; only values below zero fail.
    if (isMinPresent && minValue < 0) {
      logLimitsIssue(ruleId, entityName, name, "negative min");
      return false;
    }
    if (isMaxPresent && maxValue < 0) {
      logLimitsIssue(ruleId, entityName, name, "negative max");
      return false;
    }
    // Equal limits pass: min 5 with max 5 is accepted, while min 6 with max 5 is rejected.
    if (isMinPresent && isMaxPresent && minValue > maxValue) {
      logLimitsIssue(ruleId, entityName, name, "min > max");
      return false;
    }
    return true;
  }
}
